/*
 * Display data for one loyalty product row, keeping its source FeedItem for the click callback.
 */
package com.zalvovik.screen.core.loyalty.product.model

import com.zalvovik.domain.model.feed.FeedItem

data class LoyaltyProductUiModel(
        val image: String,
        val name: String,
        val price: String,
        val feedItem: FeedItem
)
