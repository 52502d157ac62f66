/*
 * Runs a product screen that shows a one-hour promo countdown and can apply that promo. onInit
 * calls startTimer, which starts the banner when it is inactive and then streams the remaining
 * time to the view on the main thread. applyOneHourPromo reads the promo code from settings,
 * applies it on the io scheduler, shows loading meanwhile, and then navigates. Each subscription
 * is handed to addDisposable.
 */
package com.zalvovik.screen.product.clicks

import timber.log.Timber
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.cart.ApplyPromocodeUseCase
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.rx.CallbackObserver
import com.zalvovik.screen.product.view.ProductView
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProductPresenter(
    view: ProductView,
    private val navigator: Navigator,
    private val remoteConfigRepository: SettingsRepository2,
    private val applyPromocodeUseCase: ApplyPromocodeUseCase,
    private val oneHourTimerUseCase: OneHourBannerUseCase,
) : BasePresenter<ProductView>(view) {

    override fun onInit() {
        super.onInit()
        startTimer()
    }

    fun startTimer() {
        // The banner is started only when isBannerActive returns false, but the countdown is
        // observed in both cases.
        if (!oneHourTimerUseCase.isBannerActive()) {
            oneHourTimerUseCase.startOneHourBanner()
                .subscribe()
        }

        oneHourTimerUseCase.observeCountdown()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(remainingTime: Long) {
                    onTick(remainingTime)
                }

                private fun onTick(remainingTime: Long) {
                    // When view() returns null the tick is dropped, not queued.
                    view()?.setRemainingTime(remainingTime)
                }
            })
    }

    fun openNextScreen() {
        navigator.goBack()
    }

    fun applyOneHourPromo() {
        // The code comes from the "oneHourPromoCode" setting and is applied as a voucher.
        applyPromocodeUseCase.applyPromocode(remoteConfigRepository.readSetting("oneHourPromoCode"), isVoucher = true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                    // Loading is shown on subscribe, before the request runs.
                    view()?.setLoading(true)
                }

                override fun onComplete() {
                    view()?.setLoading(false)
                    // goBack runs before goToCart, so the cart opens after this screen is left.
                    navigator.goBack()
                    navigator.goToCart()
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    view()?.setLoading(false)
                    // On failure the content is restored and the screen is left without opening
                    // the cart.
                    view()?.showContent()
                    navigator.goBack()
                }
            })
    }
}
