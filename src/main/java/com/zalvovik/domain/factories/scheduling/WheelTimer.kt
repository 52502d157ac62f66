/*
 * Turns the game summary into a per-second countdown to listingExpireAt that subscribers share.
 * getCountdown wraps fetchCountdown in a replayed stream and reuses it while wheelReady is true.
 * The first tick sets wheelReady, each tick stores secondsLeft in lastSecondsLeft, and completion
 * resets both, so the next call fetches the summary again.
 */
package com.zalvovik.domain.factories.scheduling

import com.zalvovik.domain.repository.OrderRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Seconds
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class WheelTimer(
    private val getCurrentTimeInUTC: DateTime,
    private val scheduler: Scheduler,
    private val wheelGameRepository: OrderRepository,
) {

    @Volatile
    var wheelReady: Boolean = false

    /**
     * -1 means no countdown is ticking; otherwise it holds the last emitted secondsLeft.
     */
    val lastSecondsLeft = AtomicLong(-1)

    private var cachedCountdown: Observable<WheelTimerCountdown>? = null

    fun getCountdown(): Observable<WheelTimerCountdown> {
        // While a countdown is ticking, the same replayed stream is returned, so a late subscriber
        // gets every earlier tick and then the live ones.
        if (wheelReady.not() || cachedCountdown == null) {
            cachedCountdown = fetchCountdown().replay().autoConnect()
        }

        return cachedCountdown ?: Observable.empty()
    }

    private fun fetchCountdown(): Observable<WheelTimerCountdown> {
        return wheelGameRepository.getSummary()
            .flatMapObservable { game ->
                val utcNow = game.currentTime ?: getCurrentTimeInUTC
                // A missing expiry, or one already reached, yields one zero countdown without
                // setting wheelReady, so every getCountdown call fetches again.
                if (game.listingExpireAt == null) {
                    Observable.just(WheelTimerCountdown(0, 0))
                } else {
                    val gameLaunch = game.listingExpireAt.withZone(DateTimeZone.UTC)
                    val secondsTimeDiff = Seconds.secondsBetween(utcNow, gameLaunch).seconds
                    if (secondsTimeDiff <= 0) {
                        Observable.just(WheelTimerCountdown(0, 0))
                    } else {
                        // Warn threshold is a sixth of the whole countdown
                        val warnLevel = secondsTimeDiff / 6L

                        Observable.interval(
                            0,
                            1,
                            TimeUnit.SECONDS,
                            scheduler,
                        )
                            .doOnNext { wheelReady = true }
                            .map {
                                // For example, 600 seconds to launch gives warnLevel 100 and ticks
                                // 600, 599 and so on down to 0, after which the stream completes.
                                WheelTimerCountdown(
                                    secondsLeft = secondsTimeDiff - it,
                                    warnSecondsThreshold = warnLevel
                                )
                            }
                            .doOnNext { lastSecondsLeft.set(it.secondsLeft) }
                            .takeUntil { it.secondsLeft == 0L }
                            .doOnComplete {
                                wheelReady = false
                                lastSecondsLeft.set(-1)
                            }
                    }
                }
            }
    }
}
