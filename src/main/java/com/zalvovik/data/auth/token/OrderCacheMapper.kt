/*
 * Rebuilds a domain OrderItem from the cached OrderEntity, the reverse of OrderToCacheMapper.
 * Prices stored as strings are parsed back into LocalPriceItem values before the OrderItem is
 * assembled.
 */
package com.zalvovik.data.auth.token

import com.zalvovik.data.cache.entity.OrderEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.StatusItem
import com.zalvovik.domain.model.StringValue

class OrderCacheMapper : Mapper<OrderEntity, OrderItem>() {
    override fun map(item: OrderEntity): OrderItem {
        // Both local prices need the stored string and the currency key, and if either is null the
        // price is null. Integer.parseInt throws NumberFormatException on a non-integer string, so
        // a stored "1299" becomes 1299 but "12.99" fails the whole mapping.
        val priceLocal = if (item.priceWithDiscount == null) null
        else if (item.currencyKey == null) null
        else LocalPriceItem(Integer.parseInt(item.priceWithDiscount), item.currencyKey)

        val priceShipping = if (item.shippingPriceWithDiscount == null) null
        else if (item.currencyKey == null) null
        else LocalPriceItem(Integer.parseInt(item.shippingPriceWithDiscount), item.currencyKey)

        // Checkpoints are not restored (null) and props come back empty. A null quantity defaults
        // to 1, and the status entity is copied field by field into a StatusItem, staying null
        // when absent.
        return OrderItem(
            id = item.id,
            transactionId = StringValue(item.transactionId),
            publicId = item.publicId,
            productId = item.productId,
            merchantId = item.merchantId,
            trackingStatus = item.trackingStatus,
            tracking = item.tracking,
            checkpoints = null,
            deliveryProvider = item.deliveryProvider,
            updateDeliveryId = item.updateDeliveryId,
            quantity = item.quantity ?: 1,
            totalPrice = item.totalPrice,
            props = emptyList(),
            orderCreatedAt = item.orderCreatedAt,
            createdAt = item.createdAt,
            updatedAt = item.updatedAt,
            imageUrl = item.imageUrl,
            address = item.address,
            status = item.status?.let { StatusItem(it.id, it.name, it.slug, it.createdAt, it.updatedAt) },
            haveYouRecived = item.haveYouRecived,
            canBeCancelled = item.canBeCancelled,
            priceEuro = item.priceEuro,
            couponCode = item.couponCode,
            productName = item.productName,
            priceWithDiscountLocal = priceLocal,
            shippingCostWithDiscountLocal = priceShipping,
            currencyKey = item.currencyKey,
            isForPoints = item.isForPoints,
            priceInPoints = item.priceInPoints,
            review = item.review,
            shipDate = item.shipDate,
            deliverDate = item.deliveryDate,
            isOffline = item.isOffline,
            storeName = item.storeName,
            transactionItemsQuantity = item.transactionItemsQuantity
        )
    }
}
