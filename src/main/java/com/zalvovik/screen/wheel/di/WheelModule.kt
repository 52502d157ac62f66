/*
 * Wraps the given WheelView in a WheelControllerChangeFilter and returns it as a WheelView.
 */
package com.zalvovik.screen.wheel.di

import com.zalvovik.screen.wheel.view.controller.WheelControllerChangeFilter
import com.zalvovik.screen.wheel.view.controller.WheelView

class WheelModule(
    private val view: WheelView
) {
    fun createController(): WheelView {
        return WheelControllerChangeFilter(view)
    }
}
