/*
 * Declares the injection target for the splash controller.
 */
package com.zalvovik.screen.splash.di

import com.zalvovik.screen.splash.view.SplashController

interface SplashInjector {

    fun inject(controller : SplashController)
}
