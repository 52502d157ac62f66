/*
 * Serves the current wheel game from the cache when one is stored, or else loads it from the
 * server, fills in its prizes and stores it. The server's active game and its prize list are
 * fetched in parallel on the io scheduler and then joined into one item. Rolling and starting a
 * listing replace the cached game with the server's answer but keep the prizes already cached, so
 * the prize list only changes through observeSummary. markRead empties the cache, so the next
 * getSummary loads from the server again.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.CheckoutCache
import com.zalvovik.data.cloud.sources.NotificationRemoteSource
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.model.wheel.WheelPrize as GamePrize
import com.zalvovik.domain.model.wheel.WheelStatus
import com.zalvovik.domain.repository.OrderRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import retrofit2.HttpException
import java.util.concurrent.Callable

class GameRepository(
        private val cloud: NotificationRemoteSource,
        private val cache: CheckoutCache): OrderRepository {

    /**
     * The cached game wins; the server path, which also writes to the cache, runs only when the
     * cache holds nothing.
     */
    override fun getSummary(): Single<GameItem> =
        cache.observeCheckout().switchIfEmpty(observeSummary())

    /**
     * The zip emits only when both sides succeed; a failure of the prize request becomes an empty
     * list, so only a non-404 game error reaches the caller.
     */
    override fun observeSummary(): Single<GameItem> {
        return Single.zip(cloud.getActiveGame()
                .onErrorResumeNext { throwable: Throwable ->
                    // 404 means no game exists yet: fall back to a placeholder game
                    if (throwable is HttpException && throwable.code() == 404) {
                        // The placeholder has id -1, no prizes and both times set to now; it is
                        // still cached like a real game.
                        Single.just(GameItem(
                                id = -1,
                                status = WheelStatus.NotStarted,
                                prizeWon = null,
                                prizes = emptyList(),
                                discount = 0,
                                productIds = emptyList(),
                                listingExpireAt = DateTime.now(),
                                currentTime = DateTime.now()
                        ))
                    } else Single.error(throwable)
                }
                .subscribeOn(Schedulers.io()), cloud.getPrizes()
                .subscribeOn(Schedulers.io()).onErrorResumeNext(Single.just(emptyList())),
                BiFunction<GameItem, List<GamePrize>, GameItem> { wheelGameItem: GameItem, prizes: List<GamePrize> -> wheelGameItem.copy(prizes = prizes) })
                .flatMap { gameItem: GameItem -> cache.saveCheckout(gameItem).toSingle(Callable<GameItem> { gameItem }) }
    }

    /**
     * Rolls the game on the server and stores the result with the cached prizes kept.
     */
    override fun clearHistory(): Completable {
        return cloud.rollGame()
                .saveToCache().subscribeOn(Schedulers.io())
    }

    /**
     * Starts the listing game on the server and stores the result the same way as clearHistory.
     */
    override fun refresh(): Completable {
        return cloud.startListingGame()
                .saveToCache()
                .subscribeOn(Schedulers.io())
    }

    override fun getOrders(page: Int): Single<Paginator<FeedItem>> {
        return cloud.getFeeds(page)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Empties the cached game so the next getSummary has to fetch it again.
     */
    override fun markRead(): Completable {
        return cache.clearCheckout()
    }

    // Stores the server game while keeping the prizes already in the cache
    private fun Single<GameItem>.saveToCache(): Completable {
        // If the cache holds no game, the inner stream completes without saving, so the server
        // result is dropped.
        return flatMapCompletable { serverGame: GameItem ->
            cache.observeCheckout()
                    .flatMapCompletable { cachedWheel: GameItem ->
                        cache.saveCheckout(serverGame.copy(prizes = cachedWheel.prizes))
                    }
        }
    }
}
