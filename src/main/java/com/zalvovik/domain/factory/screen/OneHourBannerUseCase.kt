/*
 * Runs a one-hour promo timer whose only persisted state is a start timestamp in typed
 * preferences. startOneHourBanner writes that timestamp and returns the basket repository's add of
 * a ten percent timer voucher. The active, expired and remaining-time checks all derive from the
 * timestamp and the time provider, and observeCountdown turns the remaining time into a per-second
 * stream. Before the timestamp exists, getRemainingTime returns null and observeCountdown fails.
 */
package com.zalvovik.domain.factory.screen

import timber.log.Timber
import com.zalvovik.CheckoutStore
import com.zalvovik.R
import com.zalvovik.domain.DateTimeUtils
import com.zalvovik.domain.model.DisplayPosition
import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.domain.model.VoucherType
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.rx.Navigator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * use case class for one hour promo code
 */
class OneHourBannerUseCase(
    private val rawPrefs: TypedPreferences,
    private val timeProvider: TimeProvider,
    private val voucherRepository: BasketRepository,
    private val remoteConfigRepository: SettingsRepository2,
    private val resourceManager: ResourceManager,
    private val schedulersProvider: Navigator
) {

    /**
     * emits the seconds left, counting down once per second
     */
    fun observeCountdown() : Observable<Long> {
        Timber.d("show execute")
        return Observable.defer(Callable {
            // The remaining time is read at subscription, then truncated to whole seconds (90500
            // ms gives 90); a null time fails the stream with IllegalArgumentException.
            return@Callable getRemainingTime()?.let { Observable.just(it / 1000) }
                ?: throw IllegalArgumentException("start time must known!")
        }).flatMap(object : Function<Long, Observable<Long>> {
            override fun apply(countDownValue: Long): Observable<Long> {
                // The first tick is immediate, then one per second; take(n + 1) with
                // countDownValue - tick yields n down to 0, so 3 gives 3, 2, 1, 0.
                return Observable.interval(0, 1, TimeUnit.SECONDS, schedulersProvider.computationScheduler())
                    .take(countDownValue + 1)
                    .map(object : Function<Long, Long> {
                        override fun apply(it: Long): Long = countDownValue - it
                    })
            }
        })
    }

    fun isBannerActive(): Boolean {
        return getRemainingTime() != null
    }

    /**
     * The deadline is one second before the hour ends, so at 59:59 elapsed this already reports
     * expired while getRemainingTime still returns 1000; no start time means not expired.
     */
    fun isBannerExpired(): Boolean {
        val startTime = rawPrefs.getLong2(KEY_START_TIME) ?: return false
        val dt = DateTimeUtils.toDateTime(startTime)
            .plusHours(1)
            .minusSeconds(1)
        val timeLeft = dt.millis - timeProvider.now().millis
        Timber.d("time left:$timeLeft")
        return timeLeft <= 0
    }

    /**
     * Returns milliseconds until start plus one hour, or null when there is no start time or none
     * is left; started 59 minutes ago gives 60000.
     */
    fun getRemainingTime(): Long? {
        return rawPrefs.getLong2(KEY_START_TIME)?.let {
            val now = timeProvider.now()
            val expires = DateTimeUtils.toDateTime(it).plusHours(1)
            val diff = expires.millis - now.millis
            if (diff > 0) diff else null
        }
    }

    /**
     * syncs vouchers when the one hour promo code is applied to the checkout
     */
    fun removeVoucherIfApplied(checkoutContainer: CheckoutStore) {
        val items = checkoutContainer.checkoutInfo.cartItems
        val promoCode = items.firstOrNull()?.promocode?.promoCode
        val oneHourPromoCode = remoteConfigRepository.readSetting("oneHourPromoCode")
        // Only the first cart item's promo code is compared, so a matching code on any later item
        // triggers no sync.
        if (promoCode != null && promoCode == oneHourPromoCode) {
            voucherRepository.sync()
        }
    }

    /**
     * stores the banner start time and adds the one hour voucher
     */
    fun startOneHourBanner() : Completable {
        // The start time is written on call, before the returned Completable is subscribed, so the
        // timer runs even if the voucher add fails.
        rawPrefs.putLong2(KEY_START_TIME, timeProvider.now().millis)
        val oneHourVoucherItem = buildOneHourVoucher()
        return voucherRepository.add(oneHourVoucherItem)
    }

    /**
     * creates "one hour voucher" item
     * @param timeLeft remaining time in seconds, one hour if null
     */
    fun buildOneHourVoucher(timeLeft: Long? = null) = VoucherItem(
        type = VoucherType.Timer,
        displayPositions = setOf(DisplayPosition.Basket),
        discountValue = "10%",
        message = resourceManager.getString(R.string._10_percent_voucher_for_any_purchase),
        promoCodeValue = remoteConfigRepository.readSetting("oneHourPromoCode"),
        timeLeft = timeLeft ?: 3600L,
        isPercent = true
    )

    companion object {
        private const val KEY_START_TIME = "one_hour_banner_start_time_key"
    }

}
