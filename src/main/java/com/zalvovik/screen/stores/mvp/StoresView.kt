/*
 * Display surface that the stores presenter drives: render calls every setter plus showStores,
 * while showMessage carries one-off error text from a ShowMessageCommand.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.offline.store.OfflineStoreUiModel

interface StoresView : BaseView {
    fun showMessage(message: String)
    fun showStores(stores: List<OfflineStoreUiModel>)
    fun setApplyLoading(isLoading: Boolean)
    fun setApplyEnabled(isEnabled: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setNetworkErrorVisible(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)
}
