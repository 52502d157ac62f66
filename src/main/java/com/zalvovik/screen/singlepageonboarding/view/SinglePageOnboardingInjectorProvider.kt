/*
 * Lets a parent injector create the onboarding injector by adding a module that holds the
 * controller.
 */
package com.zalvovik.screen.singlepageonboarding.view

import com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingInjector
import com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingModule

interface SinglePageOnboardingInjectorProvider {

    fun plus(module : SinglePageOnboardingModule): SinglePageOnboardingInjector
}
