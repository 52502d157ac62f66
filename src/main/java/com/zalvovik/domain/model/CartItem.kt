/*
 * Holds one cart line as an immutable value: identifiers, product and merchant details, quantity,
 * shipping time range, and prices in euro, local currency and points. Most fields default to empty
 * strings, zeros or null. The five local price items, the points and reservation flags, the points
 * price, the wheel flag and pfand have no default, so every construction must pass them.
 */
package com.zalvovik.domain.model

import com.zalvovik.data.cloud.api.model.Promocode
import org.joda.time.DateTime
/**
 * As a data class, equality and copy cover every constructor field, so two items with the same id
 * but different quantities are not equal.
 */
data class CartItem(
    val id: String = "",
    val publicId: String = "",
    val orderId: String = "",
    val productId: String = "",
    val businessCategoryName: String = "",
    val dealEndDate: DateTime? = null,
    val name: String = "",
    val imageUrl: String = "",
    val discount: Int? = 0,
    val shippingPrice: Double = 0.0,
    val shippingCostTotalEuro: Double = 0.0,
    val totalPriceEuro: Double = 0.0,
    val totalPriceEuroDiscount: Double = 0.0,
    val totalPriceEuroDiscountWithoutShipping: Double = 0.0,
    val priceEuroDiscountWithoutShipping: Double = 0.0,
    val totalPriceEuroWithoutShipping: Double = 0.0,
    val props: List<Props> = emptyList(),
    val quantity: Int = 0,
    val minShippingTime: Int = 0,
    val maxShippingTime: Int = 0,
    val priceEuro: Double = 0.0,
    val priceDiscountEuro: Double? = 0.0,
    val priceWithDiscount: Double? = 0.0,
    val msrpPriceLocal: LocalPriceItem,
    val priceWithoutDiscountLocal: LocalPriceItem,
    val priceWithDiscountLocal: LocalPriceItem,
    val shippingPriceWithoutDiscountLocal: LocalPriceItem,
    val shippingPriceWithDiscountLocal: LocalPriceItem,
    val categoryTypes: List<String> = emptyList(),
    val isActive: Boolean = true,
    val canBePaid: Boolean = true,
    val promocode: Promocode? = null,
    val merchantId: String? = null,
    val merchantName: String? = null,
    val isForPoints: Boolean,
    val isReservation: Boolean,
    val priceInPoints: Int,
    val isWheelOfFortune: Boolean,
    val pfand: LocalPriceItem?,
)
