/*
 * Exposes the onboarding controller as its SinglePageOnboardingView, so the presenter receives the
 * same object that hosts the screen.
 */
package com.zalvovik.screen.singlepageonboarding.di

import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingView
import com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingController

class SinglePageOnboardingModule(
    private val controller: SinglePageOnboardingController
) {

    fun getView(): SinglePageOnboardingView {
        return controller
    }
}
