/*
 * Builds a FeedItem from the light feed DTO. Fields the light DTO does not carry get fixed values:
 * empty titles, rating 0, no reviews, no badges and no points price.
 */
package com.zalvovik.data.mapper.store

import com.zalvovik.data.cloud.api.model.FeedItemLightDto
import com.zalvovik.data.cloud.api.model.LocalPriceDto
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.domain.model.feed.FeedItem

class FeedItemLightMapper(private val resizeImageMapper: UrlMapper) :
    Mapper<FeedItemLightDto, FeedItem>() {

    override fun map(item: FeedItemLightDto) = with(item) {
        // A missing msrpLocal falls back to a zero-valued EUR price. This one value also fills
        // withoutDiscountPrice and shippingPrice, and it fills priceLocal when localPrice is
        // absent.
        val msrpLocal = (item.msrpLocal ?: LocalPriceDto(0.0, 0, "EUR", "")).toItem()
        // The sized template URL is preferred. If that result is blank, the plain image url is
        // sized to 400 instead.
        val itemMappedImageUrl = resizeImageMapper.replaceSizePlaceholders(image?.urlTemplate, 400)
            .ifBlank {
                resizeImageMapper.toSizedUrl(image?.url, 400)
            }
        FeedItem(
            meta = item.meta,
            imageUrl = itemMappedImageUrl,
            priceLocal = item.localPrice?.toItem() ?: msrpLocal,
            withoutDiscountPrice = msrpLocal,
            shippingPrice = msrpLocal,
            discount = discount ?: 0,
            sourceTitle = "",
            dealEndDate = item.dealEndDate,
            from = false,
            shortTitle = "",
            title = item.title,
            id = item.id,
            rating = 0f,
            countReviews = 0,
            badges = emptyList(),
            priceInPoints = null
        )
    }

    companion object
}
