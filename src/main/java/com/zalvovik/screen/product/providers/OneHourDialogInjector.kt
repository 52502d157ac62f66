/*
 * Lets a OneHourDialog receive its dependencies through injection.
 */
package com.zalvovik.screen.product.providers

import com.zalvovik.screen.product.view.controller.OneHourDialog

interface OneHourDialogInjector {
    fun inject(target: OneHourDialog)
}
