package com.zalvovik.screen.invitefriend.view

import com.zalvovik.screen.core.view.BaseView

/**
 * Implemented by InviteFriendController; the presenter calls these only when view() is non-null.
 */
interface InviteFriendView : BaseView {
    fun showLoading()
    fun showPromocode(promocode: String)
    fun showNetworkError()
    fun showCopiedMessage()
}
