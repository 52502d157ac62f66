/*
 * Builds a SplashInjector from a SplashModule, one injector per module passed.
 */
package com.zalvovik.screen.splash.view

import com.zalvovik.screen.splash.di.SplashInjector
import com.zalvovik.screen.splash.di.SplashModule

interface SplashPresenterFactory {
    fun createInjector(module: SplashModule): SplashInjector
}
