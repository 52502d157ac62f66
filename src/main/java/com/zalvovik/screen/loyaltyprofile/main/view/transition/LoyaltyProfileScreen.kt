/*
 * Conductor change handler for the loyalty profile screen, pairing a LoyaltyProfileTransition with
 * a ScreenViewStateHandler for controller changes.
 */
package com.zalvovik.screen.loyaltyprofile.main.view.transition

import com.bluelinelabs.conductor.changehandler.TransitionChangeHandlerCompat
import com.zalvovik.screen.core.view.transition.ScreenViewStateHandler
import com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileTransition

internal class LoyaltyProfileScreen : TransitionChangeHandlerCompat(
    LoyaltyProfileTransition(),
    ScreenViewStateHandler()
)
