/*
 * Declares the injection entry point that fills a WheelController's dependencies.
 */
package com.zalvovik.screen.wheel.di

import com.zalvovik.screen.wheel.view.controller.WheelController

interface WheelControllerInjector {
    fun inject(controller: WheelController)
}
