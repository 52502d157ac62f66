package com.zalvovik.data.auth.login

import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView

class ProductItemMapper : Mapper<FeedItem, ProductModel>() {

    /**
     * Builds a product from a feed card alone. Fields a feed item lacks (description, categories,
     * variants, sizes, merchant) become empty or null, and the single feed image serves as both
     * the preview and the whole gallery.
     */
    override fun map(item: FeedItem): ProductModel {
        return ProductModel(
            id = item.id,
            description = "",
            name = item.title,
            sourceTitle = item.sourceTitle,
            categories = listOf(),
            previewImageUrl = item.imageUrl,
            images = listOf(item.imageUrl),
            variants = listOf(),
            sizes = listOf(),
            price = item.withoutDiscountPrice,
            priceWithDiscount = item.priceLocal,
            shippingPrice = item.shippingPrice,
            shippingInfo = DeliveryReturnPaymentBlockView.ShippingInfo.EMPTY,
            merchantInfo = null,
            rating = item.rating,
            dealEndDate = item.dealEndDate,
            reviewsCount = item.countReviews,
            discount = item.discount,
            badges = item.badges,
            priceRub = 0.0,
            discountPriceRub = 0.0,
            isReservationAvailable = false
        )
    }
}
