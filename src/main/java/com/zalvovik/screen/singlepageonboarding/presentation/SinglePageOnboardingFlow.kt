/*
 * The navigation callback the onboarding presenter uses to leave the screen.
 */
package com.zalvovik.screen.singlepageonboarding.presentation

interface SinglePageOnboardingFlow {
    fun finishOnboarding()
}
