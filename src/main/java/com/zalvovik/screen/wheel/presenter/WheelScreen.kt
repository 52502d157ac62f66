/*
 * Lists the four screens that WheelState can select for the wheel feature.
 */
package com.zalvovik.screen.wheel.presenter

enum class WheelScreen {
    Wheel,
    Congrats,
    WheelFeed,
    DisabledWheel
}
