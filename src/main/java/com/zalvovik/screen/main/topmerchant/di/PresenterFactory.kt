/*
 * Each call to createPresenter builds a new TopMerchantsViewGuard around the single view given to
 * the constructor and returns it typed as TopMerchantsView.
 */
package com.zalvovik.screen.main.topmerchant.di

import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsView
import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsViewGuard

/**
 * Provides the top merchants view wrapped in [TopMerchantsViewGuard].
 */
class PresenterFactory (
    private val view: TopMerchantsView
) {
    fun createPresenter(): TopMerchantsView {
        return TopMerchantsViewGuard(view)
    }
}
