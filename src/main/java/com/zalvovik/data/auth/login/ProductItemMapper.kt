/*
 * Turns a feed item into a partial domain product. Feed fields are copied across, and the single
 * image URL serves as both the main image and the whole gallery. Fields that need full product
 * detail are left empty, zero or false.
 */
package com.zalvovik.data.auth.login

import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView

class ProductItemMapper : Mapper<FeedItem, ProductModel>() {

    override fun map(item: FeedItem): ProductModel {
        // Fields not read from the feed item get fixed defaults. Description, categories, variants
        // and size order are empty, delivery info is the EMPTY constant, merchant is null, and
        // both euro prices are 0.0.
        return ProductModel(
            id = item.id,
            description = "",
            name = item.title,
            sourceName = item.sourceTitle,
            categories = listOf(),
            mainImage = item.imageUrl,
            images = listOf(item.imageUrl),
            variants = listOf(),
            sizeValuesOrder = listOf(),
            originalPrice = item.withoutDiscountPrice,
            price = item.priceLocal,
            shippingPrice = item.shippingPrice,
            deliveryInfo = DeliveryReturnPaymentBlockView.ShippingInfo.EMPTY,
            merchantInfo = null,
            rating = item.rating,
            dealEndDate = item.dealEndDate,
            ratesCount = item.countReviews,
            discount = item.discount,
            badges = item.badges,
            priceEuro = 0.0,
            originalPriceEuro = 0.0,
            isReservationAvailable = false
        )
    }
}
