/*
 * Declares one injection point, taking a ConfirmationController as its target.
 */
package com.zalvovik.screen.confirmation.module

import com.zalvovik.screen.confirmation.view.ConfirmationController

interface ConfirmationInjector {

    fun inject(target: ConfirmationController)
}
