/*
 * Its + operator takes a ConfirmationModule and yields a ConfirmationInjector.
 */
package com.zalvovik.screen.confirmation.view

import com.zalvovik.screen.confirmation.module.ConfirmationInjector
import com.zalvovik.screen.confirmation.module.ConfirmationModule

interface ConfirmationComponentFactory {
    operator fun plus(module: ConfirmationModule): ConfirmationInjector
}
