package com.zalvovik.domain.factory

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.Props
import com.zalvovik.domain.model.VariantModel

object CartItemMapper {
fun toCartItem(
    product: ProductModel,
    variant: VariantModel,
    quantity: Int,
    isReservation: Boolean
): CartItem = with(product) {
    val defaultPrice = LocalPriceItem(0, "EUR")
    // Missing prices fall back to a zero EUR price
    val shipping = shippingPrice ?: defaultPrice
    // Totals scale by quantity: priceEuro 10 and shipping 2 with quantity 3 give a total of 30 and
    // a shipping total of 6. When shortName is null the name is the first images entry, or empty if
    // there are none. Fields the product does not provide start empty, zero, false or null.
    CartItem(
        id = id,
        productId = id,
        name = shortName ?: images.firstOrNull().orEmpty(),
        discount = discount,
        shippingPrice = shipping.getAmount(),
        totalPriceEuro = priceEuro * quantity,
        shippingCostTotalEuro = shipping.getAmount() * quantity,
        totalPriceEuroWithoutShipping = priceEuro * quantity,
        priceDiscountEuro = discountedPriceEuro,
        props = listOfNotNull(variant.color?.title, variant.size?.value).map { Props(value = it) },
        quantity = quantity,
        minShippingTime = minShippingTime,
        maxShippingTime = maxShippingTime,
        priceEuro = priceEuro,
        msrpPriceLocal = originalPrice ?: variant.price,
        priceWithDiscountLocal = variant.price,
        priceWithoutDiscountLocal = variant.price,
        shippingPriceWithDiscountLocal = shipping,
        shippingPriceWithoutDiscountLocal = shipping,
        merchantId = merchantInfo?.id?.value,
        merchantName = merchantInfo?.name,
        isForPoints = false,
        isReservation = isReservation,
        priceInPoints = 0,
        isWheelOfFortune = false,
        pfand = null
    )
}
}
