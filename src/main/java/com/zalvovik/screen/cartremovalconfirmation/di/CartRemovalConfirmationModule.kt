/*
 * Carries the controller, the optional listener, the cart type and the item id into the graph that
 * the controller's setupComponent builds. getPresenter hands the controller back typed as
 * CartRemovalConfirmationView.
 */
package com.zalvovik.screen.cartremovalconfirmation.di

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationView
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationController
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener

class CartRemovalConfirmationModule(
    private val controller: CartRemovalConfirmationController,
    val view: CartRemovalConfirmationListener?,
    val cartType: PurchaseType,
    val cartItemId: String,
) {
    fun getPresenter(): CartRemovalConfirmationView {
        return controller
    }
}
