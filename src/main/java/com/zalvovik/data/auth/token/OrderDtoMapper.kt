/*
 * Converts an order record from the API into the domain OrderItem. Checkpoints are mapped first
 * from their nested list, and props are mapped inline. Timestamps are parsed with Joda-Time, and
 * the nested order fills the transaction, address, offline and quantity fields.
 */
package com.zalvovik.data.auth.token

import com.zalvovik.data.cloud.api.model.OrdersData
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.AddressOrderItem
import com.zalvovik.domain.model.Checkpoint
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.Props
import com.zalvovik.domain.model.StatusItem
import com.zalvovik.domain.model.StringValue
import org.joda.time.DateTime

/**
 * Unlike the cache path, this mapper fills checkpoints, props, undiscounted local prices and
 * shipping times.
 */
class OrderDtoMapper : Mapper<OrdersData, OrderItem>() {
    override fun map(item: OrdersData): OrderItem {
        // Each checkpoint's time string goes through DateTime.parse, which expects ISO 8601 and
        // throws IllegalArgumentException on anything else, aborting the whole mapping; an empty
        // list gives empty checkpoints.
        val checkPoints = item.trackingCheckpoints.map {
            Checkpoint(
                it.status,
                it.message,
                it.countryName,
                DateTime.parse(it.checkpointTime)
            )
        }
        // transactionId and updateDeliveryId both come from the nested order's id. The three order
        // timestamps are parsed like the checkpoints, while StatusItem takes the item's own
        // createdAt and updatedAt strings unparsed rather than the status's. A missing last name
        // becomes an empty string, a missing isForPoints becomes false, and couponCode is null
        // when there is no promo code. Local prices go through the API model's toItem extension.
        return OrderItem(
            id = item.id,
            transactionId = StringValue(item.order.id),
            publicId = item.publicId,
            productId = item.productId,
            merchantId = item.merchantId,
            trackingStatus = item.statusName,
            tracking = item.tracking,
            checkpoints = checkPoints,
            deliveryProvider = item.deliveryProvider,
            updateDeliveryId = item.order.id,
            quantity = item.quantity,
            totalPrice = item.totalPriceEuroDiscount,
            props = item.props.map { prop ->
                Props(
                    prop.id,
                    prop.title,
                    prop.value,
                    prop.payload
                )
            },
            orderCreatedAt = DateTime.parse(item.orderCreatedAt),
            createdAt = DateTime.parse(item.createdAt),
            updatedAt = DateTime.parse(item.updatedAt),
            imageUrl = item.imageUrl,
            address = AddressOrderItem(
                firstName = item.order.firstName,
                lastName = item.order.lastName ?: "",
                email = item.order.email,
                phone = item.order.phone,
                shipToPostcode = item.order.shipToPostcode,
                shipToAddress = item.order.shipToAddress,
                shipToCity = item.order.shipToCity,
                shipToCountry = item.order.shipToCountry

            ),
            status = StatusItem(
                id = item.status.id,
                name = item.status.name,
                slug = item.status.slug,
                createdAt = item.createdAt,
                updatedAt = item.updatedAt
            ),
            haveYouRecived = item.haveYouRecived,
            canBeCancelled = item.canBeCancelled,
            priceEuro = item.priceEuro,
            couponCode = item.promoCode?.promoCode,
            productName = item.productName,
            priceLocal = item.priceLocal.toItem(),
            priceWithDiscountLocal = item.priceDiscountLocal.toItem(),
            shippingCostLocal = item.shippingCostLocal.toItem(),
            shippingCostWithDiscountLocal = item.shippingCostWithDiscountLocal.toItem(),
            currencyKey = item.currencyKey,
            minShippingTime = item.minShippingTime,
            maxShippingTime = item.maxShippingTime,
            isForPoints = item.isForPoints ?: false,
            priceInPoints = item.priceInPoints,
            review = item.review,
            shipDate = item.shipByDate,
            deliverDate = item.deliverDate,
            isOffline = item.order.isOffline,
            storeName = item.storeName,
            transactionItemsQuantity = item.order.itemsQuantity
        )
    }
}
