package com.zalvovik.domain.factory

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.BannerProduct
import com.zalvovik.domain.model.feed.FeedItem

class FeedItemMapper {
    fun map(item: FeedItem): BannerProduct {
        // Feed items supply only a local image URL; the global and mobile URLs stay empty strings.
        val imageUrl = ImageUrlTemplateItem(
            global = "",
            local = item.imageUrl,
            mobile = ""
        )
        // Arguments are positional, so their order must match BannerProduct's constructor;
        // bucketId is null when meta is missing.
        return BannerProduct(
            item.id,
            imageUrl,
            item.title,
            item.priceLocal,
            item.withoutDiscountPrice,
            item.discount,
            item.shippingPrice,
            item.meta?.bucketId
        )
    }

}
