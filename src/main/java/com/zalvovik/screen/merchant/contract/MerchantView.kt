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

    /**
     * subTitle cannot be null here, while titles() can return a null second value. That null has
     * to be replaced before calling.
     */
    fun showLocation(title: String, subTitle: String)

    fun showChips(chips: List<ChipsModel>)

    /**
     * The two flags say whether the first and last pages are among the items passed.
     */
    fun showPages(
        items: List<ProductItem>,
        firstPageSelected: Boolean,
        lastPageSelected: Boolean,
    )

    fun setLoading(loading: Boolean)

    fun setEmptyState(isEmpty: Boolean)

    fun setProgress(progress: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun setFilterEnabled(enabled: Boolean)

}
