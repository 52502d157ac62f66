/*
 * Declares storage for a wheel GameItem with no id, so observeCheckout yields at most one game.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.wheel.GameItem
import io.reactivex.Completable
import io.reactivex.Maybe

interface CheckoutCache {
    fun saveCheckout(game: GameItem): Completable
    fun observeCheckout(): Maybe<GameItem>
    fun clearCheckout(): Completable
}
