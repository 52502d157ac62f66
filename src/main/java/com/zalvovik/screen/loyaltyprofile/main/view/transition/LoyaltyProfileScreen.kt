package com.zalvovik.screen.loyaltyprofile.main.view.transition

import com.a.a.a.e
import com.zalvovik.screen.core.view.handler.ScreenViewStateHandler
import com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileTransition

/**
 * Built from a LoyaltyProfileTransition and a ScreenViewStateHandler, nothing else.
 */
internal class LoyaltyProfileScreen : e(
    LoyaltyProfileTransition(),
    ScreenViewStateHandler()
)
