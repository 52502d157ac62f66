/*
 * Splash screen view contract: loading, error, voucher and promo display.
 */
package com.zalvovik.screen.splash.presentation

import com.zalvovik.screen.core.view.BaseView

interface SplashView : BaseView {
    fun showVoucher(text: String)
    fun showError()

    fun showLoading()
    fun showPromo(text: String)
}
