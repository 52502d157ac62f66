/*
 * Drives the invite-friend screen by fetching the current voucher from the basket repository,
 * holding its promo code and telling the view to show loading, the code or an error. A load starts
 * on init, on retry, and on resume while no code is held. Copy and share act on the held code and
 * do nothing until one exists. The code is written to and read back from the saved-state Bundle.
 */
package com.zalvovik.screen.invitefriend.presenter

import android.os.Bundle

import com.zalvovik.R
import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.usecase.ShareHelper
import com.zalvovik.domain.usecase.TextCopier
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.invitefriend.view.InviteFriendView
import com.zalvovik.utils.ErrorUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InviteFriendPresenter(view: InviteFriendView,
                            private val voucherRepository: BasketRepository,
                            private val clipboardInteractor: TextCopier,
                            private val shareInteractor: ShareHelper,
                            private val resourceManager: ResourceManager,
                            private val outputSchedulerProvider: OutputScheduler) : BasePresenter<InviteFriendView>(view) {

    /**
     * Null until a voucher load succeeds or a saved state restores it; onResume, copy and share
     * all branch on it.
     */
    private var promocode: String? = null
    /**
     * Raised in onSubscribe and cleared in doFinally, which runs after success, error or disposal,
     * so a disposed request does not leave the guard stuck.
     */
    private var loading: Boolean = false

    override fun onInit() {
        super.onInit()
        loadVoucher()
    }

    override fun onResume() {
        super.onResume()
        // Reload when there is no promocode yet or no view to show it on
        promocode?.let {
            view()?.showPromocode(it)
        } ?: loadVoucher()
    }

    private fun loadVoucher() {
        // A request is already running
        if (loading) {
            return
        }
        // The repository call runs on the io scheduler and results arrive on the output
        // scheduler's main thread, so the writes and view calls below happen there.
        voucherRepository.getCurrent()
                .subscribeOn(Schedulers.io())
                .observeOn(outputSchedulerProvider.mainThread())
                .doFinally { loading = false }
                .subscribe(object : SingleObserver<VoucherItem> {
                    override fun onSubscribe(d: Disposable) {
                        loading = true
                        addDisposable(d)
                        view()?.showLoading()
                    }

                    override fun onSuccess(result: VoucherItem) {
                        promocode = result.promoCodeValue
                        view()?.showPromocode(result.promoCodeValue)
                    }

                    // promocode is left untouched, so a code from an earlier load or a restored
                    // state stays usable for copy and share.
                    override fun onError(e: Throwable) {
                        view()?.showNetworkError()
                        ErrorUtils.logNetworkError(e)
                    }
                })
    }

    fun retry() {
        loadVoucher()
    }

    fun copyPromocode() {
        promocode?.let {
            clipboardInteractor.copy(it)
            view()?.showCopiedMessage()
        }
    }

    fun sharePromocode() {
        promocode?.let {
            // The code fills the format argument of the invite text resource, and the whole
            // formatted sentence is shared, not the bare code.
            val text = resourceManager.getFormattedString(R.string.invite_friend_promo_text, it)
            shareInteractor.share(text)
        }
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        promocode = savedInstanceState.getString(STATE_PROMOCODE)
    }

    override fun saveState(savedInstanceState: Bundle) {
        super.saveState(savedInstanceState)
        savedInstanceState.putString(STATE_PROMOCODE, promocode)
    }

    companion object {

        private val STATE_PROMOCODE = "InviteFriendPresenter.state.promocode"
    }
}
