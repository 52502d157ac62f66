/*
 * Lists the calls a merchant screen must offer so that state can be pushed into it: the merchant,
 * sort type, search query, location titles, filter chips and the page list. Further calls set the
 * error, progress, refresh and list visibility, and whether refreshing is enabled. Each call sets
 * one part of the screen, and none returns data.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.SortType

interface MerchantView : BaseView {

    fun showMerchant(merchant: MerchantModel)

    fun showSortType(sortType: SortType)

    fun showSearchQuery(query: String)

    fun showLocation(title: String, subTitle: String)

    fun showChips(chips: List<ChipsModel>)

    /**
     * The two flags add a spinner row and a retry row after the items.
     */
    fun showPages(
        items: List<ProductItem>,
        hasSpinner: Boolean,
        hasRetryButton: Boolean,
    )

    fun setErrorVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun setRefreshingVisible(visible: Boolean)

    fun setListVisible(visible: Boolean)

    fun setRefreshingEnabled(enabled: Boolean)

}
