/*
 * Contract for handing dependencies to a SettingsController through one inject call.
 */
package com.zalvovik.screen.profile.settings.injection

import com.zalvovik.screen.profile.settings.view.SettingsController

interface SettingsInjector {
    fun inject(controller: SettingsController)
}
