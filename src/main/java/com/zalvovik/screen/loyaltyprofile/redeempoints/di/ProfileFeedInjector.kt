/*
 * Lets an injection component fill a ProfileFeedController's members through one inject call.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.di

import com.zalvovik.screen.loyaltyprofile.redeempoints.controller.ProfileFeedController

interface ProfileFeedInjector {

    fun inject(controller: ProfileFeedController)
}
