/*
 * Screen operations the become-member presenter calls on its view.
 */
package com.zalvovik.screen.becomemember.presenter

import com.zalvovik.screen.core.view.BaseView

interface BecomeMemberView : BaseView {
    fun showLoading()
    fun showError(message: String)
    fun setMembershipTexts(isReady: Boolean)
    fun hideLoading()
}
