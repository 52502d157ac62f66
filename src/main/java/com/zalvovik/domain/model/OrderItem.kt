/*
 * An order line item as an immutable record, with delivery tracking, local-currency prices, coupon
 * and points details and timestamps. Most fields have defaults, so callers can build one from
 * partial data. calculatePriceEuro derives a line total from the discounted local price and
 * discounted shipping, multiplied by quantity, and passes it through formatTwoDecimals.
 */
package com.zalvovik.domain.model

import com.zalvovik.utils.formatTwoDecimals
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * transactionId, shipDate, deliverDate and isOffline have no defaults, so every constructor call
 * must supply them; each DateTime.now() default is taken at construction time.
 */
data class OrderItem(
    val id : String = "",
    val transactionId: StringValue,
    val publicId: String = "",
    val productId : String = "",
    val merchantId : String =  "",
    val trackingStatus: String = "",
    val tracking: String? = null,
    val checkpoints: List<Checkpoint>? = emptyList(),
    val deliveryProvider: String? = null,
    val updateDeliveryId: String? = null,
    val quantity: Int = 1,
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    val props: List<Props> = emptyList(),
    val orderCreatedAt: DateTime = DateTime.now(),
    val createdAt: DateTime = DateTime.now(),
    val updatedAt: DateTime = DateTime.now(),
    val imageUrl: String? = null,
    val address : AddressOrderItem? = null,
    val status: StatusItem? = null,
    val haveYouRecived: Boolean? = null,
    val canBeCancelled: Boolean? = null,
    val priceEuro: BigDecimal? = null,
    val couponCode: String? = null,
    val productName : String? = null,
    val priceLocal: LocalPriceItem? = null,
    val priceWithDiscountLocal: LocalPriceItem? = null,
    val shippingCostLocal: LocalPriceItem? = null,
    val shippingCostWithDiscountLocal : LocalPriceItem? = null,
    val currencyKey : String? = null,
    val minShippingTime : Int? = null,
    val maxShippingTime : Int? = null,
    val isForPoints: Boolean = false,
    val priceInPoints : Int? = null,
    val review: Boolean? = null,
    val shipDate: DateTime? ,
    val deliverDate: DateTime? ,
    val isOffline: Boolean,
    val storeName: String? = null,
    val transactionItemsQuantity : Int? = null
){

    /** The received flag under the name the order screens read. */
    val haveYouReceived: Boolean? get() = haveYouRecived

    // Works from the discounted local amounts, not from the stored priceEuro, and returns null
    // when no discounted price is set.
    fun calculatePriceEuro(): Double? {
        if (priceWithDiscountLocal == null) {
            return null
        }

        if (shippingCostWithDiscountLocal == null) {
            // Without a discounted shipping cost, the discounted price is multiplied by quantity.
            return formatTwoDecimals(priceWithDiscountLocal.getAmount() * quantity).toDouble()
        } else {
            // Shipping is counted per unit: a price of 10.00, shipping of 2.50 and quantity 3 give
            // (10.00 + 2.50) * 3 = 37.50.
            return formatTwoDecimals((priceWithDiscountLocal.getAmount() + shippingCostWithDiscountLocal.getAmount()) * quantity).toDouble()
        }
    }

    // The empty companion gives OrderItem.Companion a receiver for extension functions.
    companion object
}
