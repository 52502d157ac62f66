/*
 * Views an OnboardingFlow through one of its seven flow interfaces. Because OnboardingFlow
 * implements every target type, each cast succeeds for any argument and only changes the static
 * type, which limits the caller to that interface's members. The flowId constructor value is held
 * as a public property that these methods do not read.
 */
package com.zalvovik.screen.flow.onboarding

import com.zalvovik.screen.auth.signin.flow.SignInFlow
import com.zalvovik.screen.auth.signup.interactor.SignUpFlow
import com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.navigation.OnboardingFlow
import com.zalvovik.screen.optin.factory.OptInFlow
import com.zalvovik.screen.pickgender.presenter.PersonalizationFlow
import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingFlow
import com.zalvovik.screen.splash.presentation.SplashFlow

class OnboardingFlowHelper(
        val flowId: FlowId
) {

    fun asBecomeMember(flow: OnboardingFlow) = flow as BecomeMemberFlow

    fun asSinglePageOnboarding(flow: OnboardingFlow) = flow as SinglePageOnboardingFlow

    fun asPickGender(flow: OnboardingFlow) = flow as PersonalizationFlow

    fun asSplash(flow: OnboardingFlow) = flow as SplashFlow

    fun asSignIn(flow: OnboardingFlow) = flow as SignInFlow

    fun asSignUp(flow: OnboardingFlow) = flow as SignUpFlow

    fun asOptIn(flow: OnboardingFlow) = flow as OptInFlow
}
