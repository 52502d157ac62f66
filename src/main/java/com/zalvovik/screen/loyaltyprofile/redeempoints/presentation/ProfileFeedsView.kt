/*
 * Rendering contract the presenter calls in order: items, then the error flag, then the loading
 * flag.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.presentation

import com.zalvovik.screen.core.positioner.Positioner
import com.zalvovik.screen.core.view.BaseView

interface ProfileFeedsView : BaseView {
    fun showItems(items: Positioner<Any>)
    fun showError(isError: Boolean)
    fun showLoading(isLoading: Boolean)
}
