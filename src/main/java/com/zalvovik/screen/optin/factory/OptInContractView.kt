/*
 * View contract for opt-in: BaseView plus a single showLoading call.
 */
package com.zalvovik.screen.optin.factory

import com.zalvovik.screen.core.view.BaseView

interface OptInContractView: BaseView {
    fun showLoading()
}
