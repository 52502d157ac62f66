/*
 * Holds the first-launch flag provided by SplashModule, read by the presenter when the splash
 * ends.
 */
package com.zalvovik.screen.splash.presentation

class SplashState(private val firstLaunch: Boolean) {
    fun isFirstLaunch(): Boolean {
        return firstLaunch
    }
}
