/*
 * A feed page list that puts the store button title in front of the inherited feed items, shifting
 * every inherited position up by one.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.main.page.feed.FeedItemList

class LocalStoreFeedPage(
    products: List<ProductItem>,
    banners: List<Pair<BannerUiModel, Int>>,
    retryItem: LootboxFeedUiModel?,
    showSpinner: Boolean,
    showRetry: Boolean,
    private val storeButtonTitle: String
) : FeedItemList(
    products,
    banners,
    retryItem,
    showSpinner,
    showRetry
) {
    /**
     * Index 0 yields the title String and index 3 yields super.getItem(2), so callers must accept
     * a String at the head.
     */
    override fun getItem(index: Int): Any {
        return if (index == 0) storeButtonTitle
        else super.getItem(index - 1)
    }

    override val count: Int get() {
        return super.count + 1
    }
}
