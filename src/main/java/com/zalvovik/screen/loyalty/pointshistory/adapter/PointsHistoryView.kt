package com.zalvovik.screen.loyalty.pointshistory.adapter

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel

/**
 * Updates the points-history screen receives: list content, a loading flag and an empty flag.
 */
interface PointsHistoryView : BaseView {

    fun showItems(items: List<PointsHistoryUiModel>)
    fun setLoading(loading: Boolean)
    fun setEmptyState(empty: Boolean)

}
