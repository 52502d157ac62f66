/*
 * Holds one basket line item as read from JSON by Gson, whose @SerializedName keys map each JSON
 * field to a property. The item carries its ids, product, merchant, quantity, status, tracking and
 * dates, plus prices in several forms: euro amounts as Double, shippingCost and totalPrice as
 * String, and local amounts as LocalPriceDto objects. The nullable properties (order,
 * deliveryProvider, trackingStatus, the ship and deliver dates, promocode, isForPoints,
 * priceInPoints, pfandLocal) are the ones a caller must null-check. As a data class, two instances
 * are equal only when every listed field is equal.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys: msrpLocal goes to msrpPriceLocal, checkpoint to
 * tracking, promoCode to promocode, storeName to merchantName, byPoints to isForPoints, and
 * pricePoints to priceInPoints. Because not every parameter has a default, there is no no-arg
 * constructor. Unless a custom instance creator is registered, Gson builds the object without
 * calling this constructor. A missing key then leaves a non-null String as null and isWof false,
 * whatever the Kotlin defaults and types say.
 */
data class BasketData(
    @SerializedName("id")
    val id: String,
    @SerializedName("canBePaid")
    val canBePaid: Boolean,
    @SerializedName("publicId")
    val publicId: String,
    @SerializedName("variantId")
    val variantId: String,
    @SerializedName("merchantId")
    val merchantId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("product")
    val product: ProductInBasket,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("order")
    val order: Order?,
    @SerializedName("fuser")
    val fuser: String,
    @SerializedName("props")
    val props: List<Props>,
    @SerializedName("status")
    val status: StatusData,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("minShippingTime")
    val minShippingTime: Int,
    @SerializedName("maxShippingTime")
    val maxShippingTime: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("shippingCost")
    val shippingCost: String,
    @SerializedName("priceEuro")
    val priceEuro: Double,
    @SerializedName("shippingCostEuro")
    val shippingCostEuro: Double,
    @SerializedName("shippingCostTotalEuro")
    val shippingCostTotalEuro: Double,
    @SerializedName("totalPrice")
    val totalPrice: String,
    @SerializedName("deliveryProvider")
    val deliveryProvider: String? = null,
    @SerializedName("totalPriceEuro")
    val totalPriceEuro: Double,
    @SerializedName("totalPriceEuroDiscount")
    val totalPriceEuroDiscount: Double,
    @SerializedName("priceDiscountEuro")
    val priceDiscountEuro: Double,
    @SerializedName("totalPriceEuroDiscountWithoutShipping")
    val totalPriceEuroDiscountWithoutShipping: Double,
    @SerializedName("priceEuroDiscountWithoutShipping")
    val priceEuroDiscountWithoutShipping: Double,
    @SerializedName("totalPriceEuroWithoutShipping")
    val totalPriceEuroWithoutShipping: Double,
    @SerializedName("msrpLocal")
    val msrpPriceLocal: LocalPriceDto,
    @SerializedName("priceWithoutDiscountLocal")
    val priceWithoutDiscountLocal: LocalPriceDto,
    @SerializedName("priceWithDiscountLocal")
    val priceWithDiscountLocal: LocalPriceDto,
    @SerializedName("shippingPriceWithoutDiscountLocal")
    val shippingPriceWithoutDiscountLocal: LocalPriceDto,
    @SerializedName("shippingPriceWithDiscountLocal")
    val shippingPriceWithDiscountLocal: LocalPriceDto,
    /**
     * Tracking of order
     */
    @SerializedName("checkpoint")
    val tracking: String,
    @SerializedName("trackingStatus")
    val trackingStatus: String? = null,
    @SerializedName("canBeCancelled")
    val canBeCancelled: Boolean,
    @SerializedName("shipByDate")
    val shipByDate: String? = null,
    @SerializedName("shipDate")
    val shipDate: String? = null,
    @SerializedName("deliverByDate")
    val deliverByDate: String? = null,
    @SerializedName("deliverDate")
    val deliverDate: String? = null,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("promoCode")
    val promocode: Promocode? = null,
    /**
     * Merchant name
     */
    @SerializedName("storeName")
    val merchantName: String,
    @SerializedName("byPoints")
    val isForPoints: Boolean?,
    @SerializedName("pricePoints")
    val priceInPoints: Int?,
    @SerializedName("isWof")
    val isWof: Boolean = false,
    @SerializedName("pfandLocal")
    val pfandLocal: LocalPriceDto? = null,
)
