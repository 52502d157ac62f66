package com.zalvovik.screen.product.view

import com.zalvovik.screen.core.view.BaseView

/**
 * One-hour offer dialog contract on top of BaseView: remaining time, loading state and showing content.
 */
interface ProductView : BaseView {
    fun setRemainingTime(remainingTime: Long)
    fun showContent()
    fun setLoading(loading: Boolean)
}
