/*
 * Lets a component inject dependencies into an InviteFriendController instance.
 */
package com.zalvovik.screen.invitefriend.di

import com.zalvovik.screen.invitefriend.view.controller.InviteFriendController

interface InviteFriendInjector {
    fun inject(controller: InviteFriendController)
}
