/*
 * Runs one points payment request and reports its progress to the view. onInit starts both the
 * request and the rotating loading text. onResume requests again unless a success was already
 * recorded, and onResume and onPause lock and unlock the drawer. isLoading keeps requests from
 * overlapping and blocks back navigation, and isPaid makes a later resume finish the flow.
 */
package com.zalvovik.screen.payment.points.presentation

import com.zalvovik.R
import com.zalvovik.domain.NotEnoughPointsException
import com.zalvovik.domain.cart.KlarnaPaymentUseCase
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.loading.MessageRotator
import com.zalvovik.screen.main.main.presenter.DrawerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class PointsPresenter(
        view: PointsPaymentView,
        private val flow: PointsPaymentFlow,
        private val payPointsOrderUseCase: KlarnaPaymentUseCase,
        private val shimmeringTextDelegate: MessageRotator,
        private val resourceManager: ResourceManager,
        private val drawerView: WeakReference<DrawerView>
) : BasePresenter<PointsPaymentView>(view) {

    /**
     * Set only on success. Once it is true, onResume finishes the flow instead of starting another
     * request.
     */
    private var isPaid = false

    /**
     * True from subscription until doFinally runs on termination. While it is true, payWithPoints
     * does nothing and back presses are ignored.
     */
    private var isLoading = false

    override fun onInit() {
        super.onInit()

        payWithPoints()
        observeShimmeringText()
    }

    override fun onResume() {
        super.onResume()

        if (isPaid) {
            flow.finishFlow()
        } else {
            payWithPoints()
            // The drawer is locked only on the unpaid path, and onPause unlocks it. Once the
            // drawer view is collected, get() returns null and both calls do nothing.
            drawerView.get()?.lockDrawer()
        }
    }

    override fun onPause() {
        super.onPause()
        drawerView.get()?.unlockDrawer()
    }

    private fun observeShimmeringText() {
        bind(
                shimmeringTextDelegate
                        .messageStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // An empty emission fades the message out. Any other text replaces the
                            // message and fades it in.
                            if (it == "") {
                                view()?.hideLoadingMessage()
                            } else {
                                view()?.showLoadingMessage(it)
                            }
                        }
        )
    }

    private fun payWithPoints() {
        // Skips the call while a request is still running, for example when onResume or a retry
        // tap comes in during the request that onInit started.
        if (isLoading) { return }
        bind(
                payPointsOrderUseCase.refreshBalanceForAddress()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            view()?.showLoading()
                            isLoading = true
                        }
                        .doFinally { isLoading = false }
                        .subscribe({
                            isPaid = true
                            flow.finishFlow()
                        }, {
                            timber.log.Timber.e(it)
                            // Only NotEnoughPointsException gets its own message. Every other
                            // error shows the generic points order error.
                            if (it is NotEnoughPointsException) {
                                view()?.showError(resourceManager.getString(R.string.not_enough_points))
                            } else {
                                view()?.showError(resourceManager.getString(R.string.points_order_error))
                            }
                        })
        )
    }

    /**
     * The error view's retry listener calls this, so a retry goes through the same isLoading
     * guard.
     */
    fun retryPayment() {
        payWithPoints()
    }

    fun onBackPressed() {
        if (!isLoading) {
            flow.goBack()
        }
    }

}
