/*
 * Combines seven interfaces for sign-in, sign-up, become-member, opt-in, pick-gender, single-page
 * onboarding and splash into one type, so one implementation must provide them all; the
 * single-page onboarding provider is imported under an alias and inherited under that name.
 */
package com.zalvovik.screen.flow.onboarding

import com.zalvovik.screen.auth.signin.view.controller.AuthControllerInjector
import com.zalvovik.screen.auth.signup.view.controller.SignUpInjector
import com.zalvovik.screen.becomemember.view.ComponentFactory
import com.zalvovik.screen.optin.view.OptInComponent
import com.zalvovik.screen.pickgender.view.PickGenderComponentFactory
import com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingInjectorProvider as SinglePageOnboardingSubcomponent
import com.zalvovik.screen.splash.view.SplashPresenterFactory

interface OnboardingFlowContract :
        AuthControllerInjector,
        SignUpInjector,
        ComponentFactory,
        OptInComponent,
        PickGenderComponentFactory,
        SinglePageOnboardingSubcomponent,
        SplashPresenterFactory
