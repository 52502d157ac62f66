/*
 * Deletes the currently selected baskets by taking the first emitted set of selected ids and
 * passing it to the repository's delete call.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Completable
import io.reactivex.functions.Function

class BasketDeleter(private val cartRepository: CartRepository) {

    fun deleteSelectedBaskets(): Completable {
        return cartRepository.observeSelectedIds().firstOrError()
            .flatMapCompletable(Function { cartRepository.deleteBaskets(it) })
    }
}
