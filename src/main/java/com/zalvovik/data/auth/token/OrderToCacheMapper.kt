/*
 * Flattens a domain OrderItem into an OrderEntity for the local cache; OrderCacheMapper later
 * reads that entity back.
 */
package com.zalvovik.data.auth.token

import com.zalvovik.data.cache.entity.OrderEntity
import com.zalvovik.data.cache.entity.StatusEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.OrderItem

class OrderToCacheMapper : Mapper<OrderItem, OrderEntity>() {
    /**
     * transactionId is unwrapped to its value, and a null imageUrl is stored as an empty string.
     * Discounted local prices keep only their value as a string, null when the price is absent,
     * and OrderCacheMapper parses it back with the currency key. Checkpoints, props and the
     * undiscounted prices are not passed, so an order read back has null checkpoints and empty
     * props.
     */
    override fun map(item: OrderItem): OrderEntity = OrderEntity(
        id = item.id,
        transactionId = item.transactionId.value,
        publicId = item.publicId,
        productId = item.productId,
        merchantId = item.merchantId,
        trackingStatus = item.trackingStatus,
        tracking = item.tracking,
        deliveryProvider = item.deliveryProvider,
        updateDeliveryId = item.updateDeliveryId,
        quantity = item.quantity,
        totalPrice = item.totalPrice,
        orderCreatedAt = item.orderCreatedAt,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        review = item.review,
        imageUrl = item.imageUrl ?: "",
        haveYouRecived = item.haveYouRecived,
        canBeCancelled = item.canBeCancelled,
        couponCode = item.couponCode,
        priceEuro = item.priceEuro,
        productName = item.productName,
        address = item.address,
        status = item.status?.let { StatusEntity(it.id, it.name, slug = it.slug, createdAt = it.createdAt, updatedAt = it.updatedAt) },
        priceWithDiscount = item.priceWithDiscountLocal?.value?.toString(),
        shippingPriceWithDiscount = item.shippingCostWithDiscountLocal?.value?.toString(),
        currencyKey = item.currencyKey,
        isForPoints = item.isForPoints,
        priceInPoints = item.priceInPoints,
        deliveryDate = item.deliverDate,
        shipDate = item.shipDate,
        isOffline = item.isOffline,
        storeName = item.storeName,
        transactionItemsQuantity = item.transactionItemsQuantity
    )
}
