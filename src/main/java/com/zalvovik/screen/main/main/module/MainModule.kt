/*
 * Supplies the main screen's dependencies from a controller and an enabled flag, both fixed at
 * construction. Callers read the flag through isEnabled.
 */
package com.zalvovik.screen.main.main.module

import com.zalvovik.screen.loading.LongMessagesConfig
import com.zalvovik.screen.loading.MessagesConfig
import com.zalvovik.screen.main.main.presenter.GuardedMainView
import com.zalvovik.screen.main.main.presenter.MainScreenView
import com.zalvovik.screen.main.main.view.MainController

class MainModule(private val controller: MainController, private val enabled: Boolean) {

    fun isEnabled() = enabled

    /**
     * Builds a new GuardedMainView around the controller on each call, so repeated calls return
     * distinct instances.
     */
    fun provideState(): MainScreenView = GuardedMainView(controller)

    /**
     * Returns LongMessagesConfig as the MessagesConfig.
     */
    fun provideNavigator(): MessagesConfig = LongMessagesConfig
}
