package com.zalvovik.screen.loyalty.pointshistory.adapter

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel

/**
 * Updates the points-history screen receives: list content, an error flag and a loading flag.
 */
interface PointsHistoryView : BaseView {

    fun showItems(items: List<PointsHistoryUiModel>)
    fun setErrorVisible(isVisible: Boolean)
    fun setLoadingVisible(isVisible: Boolean)

}
