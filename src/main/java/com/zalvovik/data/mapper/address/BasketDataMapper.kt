package com.zalvovik.data.mapper.address

import com.zalvovik.data.cloud.api.model.BasketData
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.Props
/**
 * Builds one CartItem from a BasketData line. Every mapped cart item starts with isSelected false,
 * whatever the basket held.
 */
class BasketDataMapper : Mapper<BasketData, CartItem>() {
    override fun map(item: BasketData): CartItem {
        // Only the first business category title is kept, and it is empty when there is none. A
        // null isForPoints counts as false and a null priceInPoints as 0. pfand stays null when
        // pfandLocal is absent, while the other local prices are always converted.
        return CartItem(
            id = item.id,
            publicId = item.publicId,
            orderId = item.order.id,
            productId = item.productId,
            productCategories = item.product.businessCategories.firstOrNull()?.title.orEmpty(),
            productDealEndDate = item.product.dealEndDate,
            productName = item.productName,
            imageUrl = item.imageUrl,
            discountPercent = item.product.discount,
            shippingCostEuro = item.shippingCostEuro,
            shippingCostTotalEuro = item.shippingCostTotalEuro,
            totalPriceEuro = item.totalPriceEuro,
            totalPriceEuroDiscount = item.totalPriceEuroDiscount,
            totalPriceEuroDiscountWithoutShipping = item.totalPriceEuroDiscountWithoutShipping,
            priceEuroDiscountWithoutShipping = item.priceEuroDiscountWithoutShipping,
            totalPriceEuroWithoutShipping = item.totalPriceEuroWithoutShipping,
            props = item.props.map { Props(it.id, it.title, it.value) },
            quantity = item.quantity,
            minShippingTimeInDay = item.minShippingTime,
            maxShippingTimeInDay = item.maxShippingTime,

            priceEuro = item.priceEuro,
            priceEuroWithDiscount = item.priceDiscountEuro,
            priceEuroWithDiscountWithDiscount = item.product.priceDiscount,
            priceLocal = item.msrpPriceLocal.toItem(),
            priceInCartLocal = item.priceWithoutDiscountLocal.toItem(),
            priceInCartLocalWithDiscount = item.priceWithDiscountLocal.toItem(),
            shippingPriceWithoutDiscountLocal = item.shippingPriceWithoutDiscountLocal.toItem(),
            shippingPriceLocalWithDiscount = item.shippingPriceWithDiscountLocal.toItem(),
            categories = item.product.categories.map { it.title },
            productActive = item.product.active,
            canBePaid = item.canBePaid,
            promocode = item.promocode,
            merchantId = item.merchantId,
            merchantName = item.merchantName,
            pointPrice = item.isForPoints ?: false,
            isSelected = false,
            pointPriceValue = item.priceInPoints ?: 0,
            isWof = item.isWof,
            pfand = item.pfandLocal?.toItem()
        )
    }
}
