/*
 * Holds one order as a data class, so equal fields mean equal instances and copy() derives changed
 * versions. Nullable fields may be absent, while the others must be given at construction.
 */
package com.zalvovik.data.cache.entity

import com.zalvovik.domain.model.AddressOrderItem
import java.math.BigDecimal
import org.joda.time.DateTime
/**
 * orderCreatedAt, createdAt, updatedAt and imageUrl are var and can be reassigned. Because they
 * take part in equals and hashCode, changing them changes equality.
 */
data class OrderEntity(
    val id: String,
    val transactionId: String,
    val publicId: String,
    val productId: String,
    val merchantId: String,
    val trackingStatus: String,
    val tracking: String?,
    val deliveryProvider: String?,
    val updateDeliveryId: String?,
    val quantity: Int?,
    val totalPrice: BigDecimal,
    var orderCreatedAt: DateTime,
    var createdAt: DateTime,
    var updatedAt: DateTime,
    var imageUrl: String,
    val review: Boolean?,
    val address: AddressOrderItem?,
    val status: StatusEntity?,
    val haveYouRecived: Boolean?,
    val canBeCancelled: Boolean?,
    val priceEuro: BigDecimal?,
    val couponCode: String?,
    val productName: String?,
    val priceWithDiscount: String?,
    val shippingPriceWithDiscount: String?,
    val currencyKey: String?,
    val isForPoints: Boolean,
    val priceInPoints: Int?,
    val shipDate: DateTime?,
    val deliveryDate: DateTime?,
    val isOffline: Boolean,
    val storeName: String?,
    val transactionItemsQuantity: Int?,
)
