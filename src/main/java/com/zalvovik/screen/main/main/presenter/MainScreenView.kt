package com.zalvovik.screen.main.main.presenter

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.main.page.feed.RefreshState

/**
 * All methods return nothing, so the view reports nothing back through these calls.
 */
interface MainScreenView : BaseView {

    fun setCartLabelText(text: String)
    fun setCartLabelVisibility(isVisible: Boolean)
    fun showBanners(banners: List<LinkImageBanner>)
    fun setBannerIndicatorVisibility(show: Boolean)
    fun renderData(categories: List<Category>)
    fun onResume()
    fun showScanner(show: Boolean)
    fun setShazamState(state: RefreshState)
    fun updateItem(position: Int, categoryId: String, isSelected: Boolean)
    /**
     * Visibility and text are passed separately, matching the two MainScreenState fields.
     */
    fun renderShimmeringText(isVisible: Boolean, text: String)
    fun updateMyStoreTab(isSelected: Boolean)
    fun onStop()
}
