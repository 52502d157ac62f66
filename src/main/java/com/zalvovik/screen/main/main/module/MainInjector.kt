/*
 * A contract for supplying dependencies to a given MainController instance.
 */
package com.zalvovik.screen.main.main.module

import com.zalvovik.screen.main.main.view.MainController

interface MainInjector {
    fun inject(controller: MainController)
}
