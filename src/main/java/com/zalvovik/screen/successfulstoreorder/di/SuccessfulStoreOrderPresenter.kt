/*
 * Drives the screen shown after an in-store order succeeds. On init it sets user tags, sends a
 * success-screen analytics event from the checkout store's last order and checkout info, and
 * clears the offline cart on an IO thread. The button handlers route to the orders list, go back,
 * or open the in-store receipt. The toolbar handler opens the drawer only if the weakly held
 * drawer view is still alive. The clear-cart subscription goes to bind so the base presenter holds
 * it.
 */
package com.zalvovik.screen.successfulstoreorder.di

import com.zalvovik.CheckoutStore
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.StringValue
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.main.main.presenter.DrawerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference

class SuccessfulStoreOrderPresenter(
    view: SuccessfulStoreOrderView,
    private val tagsAnalytics: UserTagsTracker,
    private val checkoutContainer: CheckoutStore,
    private val cartRepository: CartRepository,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker,
    private val userPreferences: SessionStore,
    private val drawerView: WeakReference<DrawerView>
) : BasePresenter<SuccessfulStoreOrderView>(view) {

    override fun onInit() {
        super.onInit()
        bindTags()
        trackOrderPlaced()
        clearOfflineCart()
    }

    private fun trackOrderPlaced() {
        // When lastOrder is null the event is still sent, with an empty order id.
        analytics.trackSuccessScreen(
            orderId = checkoutContainer.lastOrder?.id ?: "",
            info = checkoutContainer.checkoutInfo,
            orderCount = userPreferences.screenFlowCount
        )
    }

    fun onViewYourOrderClicked() {
        // The main screen is opened first and My Orders second; swapping the calls changes which
        // screen ends up on top.
        navigator.goToMain()
        navigator.goToMyOrders()
    }

    fun onContinueShoppingClicked() {
        navigator.goBack()
    }

    fun onTrackOrderClicked() {
        // Does nothing when there is no last order.
        checkoutContainer.lastOrder?.let {
            navigator.goToInStoreReceipt(StringValue(it.id))
        }
    }

    private fun clearOfflineCart() {
        val disposable = cartRepository.clearCart(PurchaseType.Offline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                // Success needs no handling; a failure is only logged and is never shown to the
                // user.
                Timber.e(it)
            })

        bind(disposable)
    }

    private fun bindTags() {
        tagsAnalytics.setCheckoutTags(
            checkoutInfo = checkoutContainer.checkoutInfo,
            order = checkoutContainer.lastOrder
        )
    }

    fun onToolbarNavigationClicked() {
        // get() returns null once the drawer view has been collected, and the click is then
        // ignored.
        drawerView.get()?.openDrawer()
    }
}
