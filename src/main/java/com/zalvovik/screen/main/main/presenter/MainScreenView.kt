/*
 * Declares what a main screen view must render on top of BaseView: cart badge, banners and their
 * indicator, category tabs and selection, loading and network-error display, the scanner, and a
 * component driven by RefreshState.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.main.page.feed.RefreshState

interface MainScreenView : BaseView {

    fun setCartCount(text: String)
    fun setCartVisible(isVisible: Boolean)
    fun showBanners(banners: List<LinkImageBanner>)
    fun setBannerIndicatorVisibility(show: Boolean)
    fun showCategories(categories: List<Category>)
    fun showLoading()
    fun setScannerVisible(show: Boolean)
    fun setShazamState(state: RefreshState)
    /**
     * Takes a tab position, an optional section to scroll to, and an animate flag.
     */
    fun selectCategory(position: Int, scrollToSection: String?, animate: Boolean)
    fun setLoadingVisible(isVisible: Boolean, text: String)
    fun setTabTextsActive(isSelected: Boolean)
    fun showNetworkError()
}
