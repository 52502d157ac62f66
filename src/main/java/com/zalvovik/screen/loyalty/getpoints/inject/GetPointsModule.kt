/*
 * Dagger module that keeps the controller it was built with and provides that same controller
 * wherever a LoyaltyGetPointsView is needed.
 */
package com.zalvovik.screen.loyalty.getpoints.inject

import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsController
import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsView
import dagger.Module
import dagger.Provides

@Module
class GetPointsModule(private val controller: LoyaltyGetPointsController) {

    @Provides
    fun providesView(): LoyaltyGetPointsView {
        return controller
    }

}
