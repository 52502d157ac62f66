/*
 * Builds the splash dependencies from the controller and a first-launch flag. The controller is
 * returned as SplashView, and the flag is wrapped in SplashState for the presenter.
 */
package com.zalvovik.screen.splash.di

import com.zalvovik.screen.splash.presentation.SplashState
import com.zalvovik.screen.splash.presentation.SplashView
import com.zalvovik.screen.splash.view.SplashController

class SplashModule(
    private val controller: SplashController,
    private val firstLaunch: Boolean
) {

    fun getView(): SplashView {
        return controller
    }

    fun createState(): SplashState {
        return SplashState(firstLaunch)
    }
}
