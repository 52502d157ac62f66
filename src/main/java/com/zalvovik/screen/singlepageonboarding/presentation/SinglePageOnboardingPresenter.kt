/*
 * Presents the single-page onboarding screen; its only action hands control to the flow when the
 * user taps next.
 */
package com.zalvovik.screen.singlepageonboarding.presentation

import com.zalvovik.screen.core.presenter.BasePresenter

class SinglePageOnboardingPresenter(
    view: SinglePageOnboardingView,
    private val flow: SinglePageOnboardingFlow
) : BasePresenter<SinglePageOnboardingView>(view) {

    fun onNextClicked() {
        flow.finishOnboarding()
    }
}
