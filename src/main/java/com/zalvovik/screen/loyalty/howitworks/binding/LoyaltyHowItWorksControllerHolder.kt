/*
 * Exposes the how-it-works controller through its view interface, so wiring code can obtain the
 * view from the controller instance.
 */
package com.zalvovik.screen.loyalty.howitworks.binding

import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksController
import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksView

class LoyaltyHowItWorksControllerHolder(
        private val controller: LoyaltyHowItWorksController
) {

    fun getView(): LoyaltyHowItWorksView = controller
}
