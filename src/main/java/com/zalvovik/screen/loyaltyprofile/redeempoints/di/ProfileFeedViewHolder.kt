/*
 * Wraps a ProfileFeedController and returns that same controller cast to ProfileFeedsView, so the
 * controller serves as the view.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.di

import com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsView
import com.zalvovik.screen.loyaltyprofile.redeempoints.controller.ProfileFeedController

class ProfileFeedViewHolder(
    private val controller: ProfileFeedController
) {

    fun getView() = controller as ProfileFeedsView
}
