/*
 * Implements the payment-method flow: the save label comes from resources, and both going back and
 * closing clear the navigator's back stack.
 */
package com.zalvovik.screen.choosepaymentmethod.presentation

import com.zalvovik.R
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentMethodFlowImpl(
    private val resourceManager: ResourceManager,
    private val navigator: Navigator
) : PaymentMethodFlow {

    override fun getSaveText(): String {
        return resourceManager.getString(R.string.save)
    }

    override fun goBack() {
        navigator.clearBackStack()
    }

    /**
     * Because this subscribeOn is closest to the source, the runnable runs on the main thread even
     * though saveAndExit adds subscribeOn(io) downstream.
     */
    override fun closeScreen(): Completable {
        return Completable.fromRunnable(Runnable {
            navigator.clearBackStack()
        }).subscribeOn(AndroidSchedulers.mainThread())
    }
}
