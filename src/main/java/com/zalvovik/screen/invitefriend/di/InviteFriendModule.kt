/*
 * Hands the controller it is built with to the graph as the screen's InviteFriendView.
 */
package com.zalvovik.screen.invitefriend.di

import com.zalvovik.screen.invitefriend.view.InviteFriendView
import com.zalvovik.screen.invitefriend.view.controller.InviteFriendController

class InviteFriendModule(private val controller: InviteFriendController) {

    fun provideView(): InviteFriendView {
        return controller
    }
}
