@file:JvmName("CartItemMapper")

package com.zalvovik.domain.factory

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.utils.AppUtils

fun ProductModel.toCartItem(
    variant: VariantModel,
    quantity: Int,
    isDonationItem: Boolean
): CartItem {
    val defaultPrice = LocalPriceItem(0, "EUR")
    // Missing prices fall back to a zero EUR price
    val shipping = shippingPrice ?: defaultPrice
    // Totals scale by quantity: priceEuro 10 and shipping 2 with quantity 3 give a total of 30 and
    // 36 with shipping. When shortName is null the name is the first images entry, or empty if
    // there are none. Fields the product does not provide start empty, zero, false or null, and
    // the item starts checked and enabled.
    return CartItem(
        id = id,
        categoryId = "",
        brand = "",
        listingId = id,
        variantId = "",
        createdAt = createdAt,
        sku = sku,
        name = shortName ?: images.firstOrNull().orEmpty(),
        discount = discount,
        shippingPriceEuro = shipping.amount,
        percentageDiscounted = 0.0,
        totalPriceEuro = priceEuro * quantity,
        totalWithShippingEuro = (priceEuro + shipping.amount) * quantity,
        totalWithoutDiscountPriceEuro = priceEuro * quantity,
        discountedPriceEuro = discountedPriceEuro,
        totalWithoutDiscountPriceLocal = AppUtils.formatTwoDecimals(localShippingPrice.value) * quantity,
        quantity = quantity,
        stock = stock,
        maxQuantity = maxQuantity,
        unitPriceEuro = priceEuro,
        withoutDiscountPriceEuro = priceEuro,
        localPriceAmount = localShippingPrice.amount,
        variantPrice = variant.price ?: defaultPrice,
        discountedPriceLocal = localShippingPrice,
        withoutDiscountPriceLocal = localShippingPrice,
        shippingPrice = shipping,
        totalShippingPrice = shipping,
        isChecked = true,
        isEnabled = true,
        merchantId = merchantInfo?.id,
        merchantName = merchantInfo?.name,
        allowCustomPrice = false,
        isDonationItem = isDonationItem,
        priority = 0,
        isOutOfStock = false,
        meta = null
    )
}
