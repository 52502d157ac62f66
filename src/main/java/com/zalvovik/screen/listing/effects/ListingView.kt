/*
 * Declares what a listing screen must render: product rows with indexed banners, loading, error,
 * refresh and empty-result flags, search expansion, chips, sort type, title and background colour.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.SortType

interface ListingView : BaseView {
    /**
     * Banners arrive paired with an Int, the shape the reducer stores in displayedBanners.
     */
    fun showItems(items: List<ProductItem>, banners: List<Pair<BannerUiModel, Int>>, hasSpinner: Boolean, hasRetryButton: Boolean)
    fun setLoading(loading: Boolean)
    fun setBackgroundColor(color: String)
    fun setErrorVisible(visible: Boolean)
    fun setRefreshingVisible(visible: Boolean)
    fun setEmptyResultVisible(visible: Boolean)
    fun setSearchExpanded(expanded: Boolean)
    fun showChips(chips: List<ChipsModel>)
    fun setSortType(sortType: SortType)
    fun showTitle(title: String)
}
