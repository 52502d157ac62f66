package com.zalvovik.data.mapper.store

import com.zalvovik.data.cloud.api.model.FeedItemDto
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.data.badges.BadgeListMapper
import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.domain.model.feed.FeedItem

class FeedItemMapper(
    private val resizeImageMapper: UrlMapper,
    private val badgeMapper: BadgeListMapper,
) {
    /**
     * A null badges list counts as empty, and badgeMapper.mapVisibleBadges picks what is kept from
     * badgesMap. Null from, productRating and countReviews become false, 0f and 0.
     * withoutDiscountPrice and priceInPoints stay null when their source is absent.
     */
    fun toDomain(
        dto: FeedItemDto,
        badgesMap: Map<String, BadgeModel>,
    ): FeedItem = FeedItem(
        dealEndDate = dto.dealEndDate,
        imageUrl = resizeImageMapper.replaceSizePlaceholders(dto.image?.urlTemplate, 400)
            .ifBlank {
                // If the template gives a blank result, the fallback uses dto.imageUrl, not the
                // image object's url.
                resizeImageMapper.toSizedUrl(dto.imageUrl, 400)
            },
        priceLocal = dto.localPrice.toItem(),
        withoutDiscountPrice = dto.localPriceWithoutDiscount?.toItem(),
        shippingPrice = dto.localShippingPrice.toItem(),
        from = dto.from ?: false,
        shortTitle = dto.shortTitle,
        title = dto.title,
        sourceTitle = dto.sourceTitle,
        discount = dto.discount,
        id = dto.id,
        rating = dto.productRating ?: 0f,
        countReviews = dto.countReviews ?: 0,
        badges = badgeMapper.mapVisibleBadges(dto.badges ?: emptyList(), badgesMap),
        meta = dto.meta,
        priceInPoints = dto.priceInPoints?.toInt(),
        quantityType = dto.qualityType,
        bucketType = dto.bucketType
    )

    companion object
}
