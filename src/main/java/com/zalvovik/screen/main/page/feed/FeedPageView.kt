/*
 * Declares the rendering callbacks the feed screen exposes: refresh, error, progress and list
 * visibility, a full-page render of items with positioned banners and an optional lootbox, plus
 * messages and scrolling to a list index.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.BaseView

interface FeedPageView : BaseView {
    fun setRefreshingVisible(isVisible: Boolean)
    fun setRefreshingEnabled(isEnabled: Boolean)
    fun setErrorVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun showPage(
        items: List<ProductItem>,
        banners: List<Pair<BannerUiModel, Int>>,
        lootbox: LootboxFeedUiModel?,
        hasSpinner: Boolean,
        hasRetryButton: Boolean,
        storeButtonTitle: String?
    )
    fun setListVisible(isVisible: Boolean)
    fun showMessage(msg: String)
    fun scrollToPosition(position: Int)
}
