/*
 * Drives the cart removal confirmation dialog. On init it streams the cart of the given type and
 * pushes the matching item's image to the view. Each click handler clears the navigator's back
 * stack. The remove and wishlist handlers then also notify the optional listener.
 */
package com.zalvovik.screen.cartremovalconfirmation.presenter

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CartRemovalConfirmationPresenter(
    view: CartRemovalConfirmationView,
    private val cartItemId: String,
    private val cartType: PurchaseType,
    private val observeCartUseCase: CartItemsStreamUseCase,
    private val listener: CartRemovalConfirmationListener?,
    private val navigator: Navigator
) : BasePresenter<CartRemovalConfirmationView>(view) {
    override fun onInit() {
        super.onInit()
        loadCartImage()
    }

    fun onCloseClicked() {
        navigator.clearBackStack()
    }

    fun onRemoveItemClicked() {
        navigator.clearBackStack()
        // Clears the back stack first, then reports the removal. With a null listener, only the
        // back stack is cleared.
        listener?.onRemoveItemClicked()
    }

    fun onAddToWishlistClicked() {
        navigator.clearBackStack()
        // The wishlist click is reported to the listener through onCloseClicked.
        listener?.onCloseClicked()
    }

    fun onBackgroundClicked() {
        navigator.clearBackStack()
    }

    private fun loadCartImage() {
        // first throws when no item has cartItemId, and that error goes to Timber::e instead of
        // the view.
        observeCartUseCase.observeCartItems(cartType)
            .subscribeOn(Schedulers.io())
            .map { items ->
                items.first { it.id == cartItemId }.imageUrl
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ imageUrl ->
                view()?.showImage(imageUrl)
            }, Timber::e)
            .also(::bind)
    }
}
