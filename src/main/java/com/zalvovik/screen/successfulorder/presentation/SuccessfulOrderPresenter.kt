/*
 * Drives the successful-order screen. On init it records analytics, clears the ordered cart items
 * and invalidates the basket repository. On every resume it asks the flow for a layout config and
 * pushes each field to the view on the main thread. Button handlers forward to the flow, while the
 * menu and support actions use the drawer and navigator directly.
 */
package com.zalvovik.screen.successfulorder.presentation

import com.zalvovik.CheckoutStore
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.domain.cart.CartItemRemover
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.main.main.presenter.DrawerView
import com.zalvovik.screen.successfulorder.view.SuccessfulOrderView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import java.lang.ref.WeakReference

class SuccessfulOrderPresenter(
        view: SuccessfulOrderView,
        private val userPrefs: SessionStore,
        private val flow: SuccessfulOrderFlow,
        private val navigator: Navigator,
        private val removeCartItemsUseCase: CartItemRemover,
        private val checkoutContainer: CheckoutStore,
        private val tagsAnalytics: UserTagsTracker,
        private val voucherRepository: BasketRepository,
        private val drawerView: WeakReference<DrawerView>,
        private val analytics: AnalyticsTracker
) : BasePresenter<SuccessfulOrderView>(view) {

    override fun onInit() {
        super.onInit()
        // Tags come from the checkout info and last order held by CheckoutStore, which must
        // already be filled when the screen opens.
        tagsAnalytics.setCheckoutTags(checkoutContainer.checkoutInfo,
                checkoutContainer.lastOrder)
        analytics.trackSuccessScreen(
                checkoutContainer.lastOrder?.id ?: "",
                checkoutContainer.checkoutInfo,
                userPrefs.getScreenFlowCount())
        removeCartItems()
        voucherRepository.invalidate()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the layout and its loyalty lookup are fetched again every time
        // the screen returns. Errors are only logged through Timber.
        flow.getLayoutConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Skipped when the view is no longer attached.
                    view()?.run {
                        showTitle(it.title)
                        showActionText(it.footerButtonText)
                        showSubtitle(it.subtitle)
                        showStoreAddress(it.storeAddress)
                        showOrderDetails(it.isOrderDetailsVisible)
                        showReservationInfo(it.isReservationDurationVisible)
                        showSkipButton(it.isSkipVisible)
                        showImage(it.imageResource)
                        // The points view is only set when the config carries points, as in the
                        // registration layout.
                        it.pointsAmount?.let {
                            showPointsAmount(it.toString())
                        }
                    }
                }, Timber::e)
                .bind()
    }

    fun openMainMenu() {
        // The drawer is held weakly; once it has been collected this does nothing.
        drawerView.get()?.openDrawer()
    }

    fun onSkipClick() {
        flow.onSkipClick()
    }

    fun onCloseClick() {
        flow.onCloseClick()
    }

    fun openSupportList() {
        // Without an auth token support is not opened and a message is logged instead.
        userPrefs.getAuthToken()?.let {
            navigator.goToSupport(it, emptyList())
        } ?: ScreenUtils.logMessage("fuser is empty")
    }

    fun onFooterButtonClick() {
        flow.onFooterButtonClick()
    }

    fun onBackPressed() {
        flow.onBackPressed()
    }

    private fun removeCartItems() {
        // Completion needs no handling; a failure is only logged.
        removeCartItemsUseCase.removeSelectedCartItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, Timber::e)
                .bind()
    }

}
