/*
 * Declares the injector that supplies dependencies to the how-it-works controller.
 */
package com.zalvovik.screen.loyalty.howitworks.binding

import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksController

interface LoyaltyHowItWorksComponent {
    fun inject(screen: LoyaltyHowItWorksController)
}
