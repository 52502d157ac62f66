/*
 * Supplies a ConfirmationView tied to the controller given at construction.
 */
package com.zalvovik.screen.confirmation.module

import com.zalvovik.screen.confirmation.checkout.ConfirmationViewWrapper
import com.zalvovik.screen.confirmation.checkout.ConfirmationView
import com.zalvovik.screen.confirmation.view.ConfirmationController

class ConfirmationModule(
    private val controller: ConfirmationController,
) {

    /**
     * Each call builds a new ConfirmationViewWrapper around that same controller.
     */
    fun provideActions(): ConfirmationView =
        ConfirmationViewWrapper(controller)

}
