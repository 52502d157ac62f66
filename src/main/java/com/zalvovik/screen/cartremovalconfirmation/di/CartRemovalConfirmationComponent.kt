/*
 * Declares how a CartRemovalConfirmationController gets its dependencies injected.
 */
package com.zalvovik.screen.cartremovalconfirmation.di

import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationController

interface CartRemovalConfirmationComponent {
    fun inject(controller: CartRemovalConfirmationController)
}
