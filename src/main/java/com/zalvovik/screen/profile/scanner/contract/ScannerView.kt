/*
 * Operations a presenter calls to drive the scanner screen: camera and scanning state, the loading
 * indicator, the cart badge and switching stores.
 */
package com.zalvovik.screen.profile.scanner.contract

import com.zalvovik.screen.core.view.BaseView

interface ScannerView : BaseView {

  fun setScannerVisible(visible: Boolean)

  fun setGoToSettingsVisible(visible: Boolean)

  fun setLoadingVisible(visible: Boolean)

  fun setCartCount(count: Int)

  fun resumeScanning()

  fun setCartVisible(visible: Boolean)

  fun setCameraRunning(running: Boolean)

  fun setStoreIconVisible(isStoreChosen: Boolean)

  fun showChangeStoreDialog()
}
