/*
 * Contract that the get-points presenter drives: it delivers the rows, toggles a loading indicator
 * and reports an error text.
 */
package com.zalvovik.screen.loyalty.getpoints

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsUiModel

interface LoyaltyGetPointsView : BaseView {
    fun showItems(operationItems: List<LoyaltyGetPointsUiModel>)

    fun showProgress(show: Boolean)

    fun showError(error: String)
}
