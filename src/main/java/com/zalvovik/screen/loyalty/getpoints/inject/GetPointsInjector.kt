/*
 * Dagger subcomponent, built from the activity component with GetPointsModule, that injects
 * LoyaltyGetPointsController.
 */
package com.zalvovik.screen.loyalty.getpoints.inject

import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsController
import dagger.Subcomponent

@Subcomponent(modules = [GetPointsModule::class])
interface GetPointsInjector {
    fun inject(controller: LoyaltyGetPointsController)
}
