/*
 * Answers once, on the io scheduler, whether the online cart holds any payable item that is for
 * points, and turns any failure into false.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CartSelectionUseCase(private val cartRepository: CartRepository) {

    fun observeHasSelected(): Single<Boolean> =
        cartRepository.observeCartItems(
            PurchaseType.Online
        )
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map(AnySelectedItemMapper)
            .onErrorReturn(ErrorToFalseMapper)

    /**
     * Every error becomes false, including firstOrError failing on a stream that ends empty, so
     * callers never see a failure.
     */
    object ErrorToFalseMapper: Function<Throwable, Boolean> {
        override fun apply(it: Throwable): Boolean {
            return false
        }
    }

    object AnySelectedItemMapper: Function<List<CartItem>, Boolean> {
        override fun apply(it: List<CartItem>): Boolean {
            // Example: a payable money item plus an unpayable points item gives false, a payable
            // points item gives true, and an empty list gives false.
            val selectedItems = it.filter { cartItem -> cartItem.canBePaid }
            return selectedItems.any(CartItem::isForPoints)
        }
    }
}
