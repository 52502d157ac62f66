/*
 * Holds at most one current game in memory, with no persistence. Reads, saves and clears each run
 * on the scheduler returned by singleThreadScheduler(). The field is also public and volatile, so
 * a value written on that scheduler is visible to code that reads currentGame directly.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.data.cache.store.CheckoutCache
import com.zalvovik.screen.core.rx.Navigator
import io.reactivex.Completable
import io.reactivex.Maybe

class WheelGameCache(
    schedulerProvider: Navigator
) : CheckoutCache {

    @Volatile
    var currentGame: Optional<GameItem> = Optional.None

    private val scheduler = schedulerProvider.singleThreadScheduler()

    /**
     * The game is read when the Maybe is subscribed, not when it is built; with no game it
     * completes empty.
     */
    override fun observeCheckout(): Maybe<GameItem> =
        Maybe.create<GameItem> { emitter ->
            currentGame.get()?.let {
                emitter.onSuccess(it)
            } ?: emitter.onComplete()

        }
            .subscribeOn(scheduler)


    override fun saveCheckout(game: GameItem): Completable =
        Completable.fromRunnable {
            currentGame = Optional.Some(game)
        }.subscribeOn(scheduler)


    override fun clearCheckout(): Completable = Completable.fromRunnable {
        currentGame = Optional.None
    }.subscribeOn(scheduler)
}
