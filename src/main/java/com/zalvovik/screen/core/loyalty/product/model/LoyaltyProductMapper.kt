/*
 * Maps feed items to loyalty product rows and drops any item that has no points price.
 */
package com.zalvovik.screen.core.loyalty.product.model

import com.zalvovik.domain.model.feed.FeedItem

class LoyaltyProductMapper {
    fun toUiModels(feedItems: List<FeedItem>): List<LoyaltyProductUiModel> {
        return feedItems.mapNotNull { toUiModel(it) }
    }

    fun toUiModel(feedItem: FeedItem): LoyaltyProductUiModel? {
        // A null price returns null, which mapNotNull in toUiModels filters out; three items with
        // one unpriced yield two models.
        val priceInPoints = feedItem.priceInPoints ?: return null

        return LoyaltyProductUiModel(
                image = feedItem.imageUrl,
                name = feedItem.title,
                price = priceInPoints.toString(),
                feedItem = feedItem
        )
    }
}
