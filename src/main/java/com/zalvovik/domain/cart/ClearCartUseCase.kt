/*
 * Implements cart clearing as a repository sync call, with no other work here.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Completable

class ClearCartUseCase(private val cartRepository : CartRepository) {
    fun clearCart(): Completable =
        cartRepository.sync()
}
