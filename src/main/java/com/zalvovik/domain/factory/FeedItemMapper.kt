package com.zalvovik.domain.factory

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.model.feed.FeedItem

class FeedItemMapper {
    fun map(item: FeedItem): BannerProductItem {
        // Feed items supply only an image URL, used as the template; the id and origin stay empty.
        val imageUrl = ImageUrlTemplateItem(
            imageId = "",
            urlTemplate = item.imageUrl,
            urlOrigin = ""
        )
        // Arguments are positional, so their order must match BannerProductItem's constructor;
        // bucketId is null when meta is missing.
        return BannerProductItem(
            item.id,
            imageUrl,
            item.priceLocal,
            item.withoutDiscountPrice,
            item.discount,
            item.title,
            item.shippingPrice,
            item.meta?.bucketId
        )
    }

}
