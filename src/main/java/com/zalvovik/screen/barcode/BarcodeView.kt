/*
 * Display callbacks that BarcodePresenter drives; BarcodeController implements them.
 */
package com.zalvovik.screen.barcode

import com.zalvovik.screen.core.view.BaseView

interface BarcodeView : BaseView {
    fun showNoBarcode()
    fun showBarcode()
    fun showUserName(name: String)
    fun setSignInVisible(visible: Boolean)
}
