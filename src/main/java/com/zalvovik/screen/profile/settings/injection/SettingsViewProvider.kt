/*
 * Exposes a SettingsController as a SettingsView by casting it; getView throws ClassCastException
 * if the controller does not implement SettingsView.
 */
package com.zalvovik.screen.profile.settings.injection

import com.zalvovik.screen.profile.settings.view.SettingsController
import com.zalvovik.screen.profile.settings.view.SettingsView

@Suppress("unused")
class SettingsViewProvider(private val controller: SettingsController) {

    fun getView(): SettingsView = controller as SettingsView
}
