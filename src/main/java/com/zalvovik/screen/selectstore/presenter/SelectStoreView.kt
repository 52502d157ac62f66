/*
 * Display contract the presenter calls: render drives five of these methods on each state change,
 * while showMessage is called only after a failed save.
 */
package com.zalvovik.screen.selectstore.presenter

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.view.BaseView

/**
 * [BaseView] for presenting Store list.
 */
interface SelectStoreView : BaseView {
    fun showStores(stores: List<StoreItem>, defaultStoreId: String?)
    fun showMessage(message: String)
    fun showLoading(isLoading: Boolean)
    fun showError(isError: Boolean)
    fun showStoreListVisible(isVisible: Boolean)
    fun setButtonLoading(isLoading: Boolean)
}
