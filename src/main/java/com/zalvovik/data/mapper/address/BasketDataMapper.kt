/*
 * Turns one network basket line into the domain CartItem, copying most fields as they are and
 * flattening the nested product and order data. Optional inputs get defaults: a missing order
 * gives an empty orderId, and a missing first business category gives an empty category name.
 */
package com.zalvovik.data.mapper.address

import com.zalvovik.data.cloud.api.model.BasketData
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.Props
/**
 * Builds one CartItem from a BasketData line. Every mapped cart item starts with isReservation false,
 * whatever the basket held.
 */
class BasketDataMapper : Mapper<BasketData, CartItem>() {
    override fun map(item: BasketData): CartItem {
        // Only the first business category's title is kept. The local price objects go through
        // toItem(), and pfand stays null when pfandLocal is absent. priceWithDiscount comes from
        // the nested product rather than the basket line. shippingPrice takes shippingCostEuro. A
        // null isForPoints becomes false and a null priceInPoints becomes 0.
        return CartItem(
            id = item.id,
            publicId = item.publicId,
            orderId = item.order?.id.orEmpty(),
            productId = item.productId,
            businessCategoryName = item.product.businessCategories.firstOrNull()?.title.orEmpty(),
            dealEndDate = item.product.dealEndDate,
            name = item.productName,
            imageUrl = item.imageUrl,
            discount = item.product.discount,
            shippingPrice = item.shippingCostEuro,
            shippingCostTotalEuro = item.shippingCostTotalEuro,
            totalPriceEuro = item.totalPriceEuro,
            totalPriceEuroDiscount = item.totalPriceEuroDiscount,
            totalPriceEuroDiscountWithoutShipping = item.totalPriceEuroDiscountWithoutShipping,
            priceEuroDiscountWithoutShipping = item.priceEuroDiscountWithoutShipping,
            totalPriceEuroWithoutShipping = item.totalPriceEuroWithoutShipping,
            props = item.props.map { Props(it.id, it.title, it.value) },
            quantity = item.quantity,
            minShippingTime = item.minShippingTime,
            maxShippingTime = item.maxShippingTime,

            priceEuro = item.priceEuro,
            priceDiscountEuro = item.priceDiscountEuro,
            priceWithDiscount = item.product.priceDiscount,
            msrpPriceLocal = item.msrpPriceLocal.toItem(),
            priceWithoutDiscountLocal = item.priceWithoutDiscountLocal.toItem(),
            priceWithDiscountLocal = item.priceWithDiscountLocal.toItem(),
            shippingPriceWithoutDiscountLocal = item.shippingPriceWithoutDiscountLocal.toItem(),
            shippingPriceWithDiscountLocal = item.shippingPriceWithDiscountLocal.toItem(),
            categoryTypes = item.product.categories.map { it.title },
            isActive = item.product.active,
            canBePaid = item.canBePaid,
            promocode = item.promocode,
            merchantId = item.merchantId,
            merchantName = item.merchantName,
            isForPoints = item.isForPoints ?: false,
            isReservation = false,
            priceInPoints = item.priceInPoints ?: 0,
            isWheelOfFortune = item.isWof,
            pfand = item.pfandLocal?.toItem()
        )
    }
}
