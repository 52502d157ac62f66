/*
 * Declares the injection target for the single-page onboarding controller.
 */
package com.zalvovik.screen.singlepageonboarding.di

import com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingController

interface SinglePageOnboardingInjector {

    fun inject(controller : SinglePageOnboardingController)
}
