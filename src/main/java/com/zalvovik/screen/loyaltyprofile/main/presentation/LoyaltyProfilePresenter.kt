/*
 * Drives the loyalty profile screen by merging three reactive streams (country, user and loyalty
 * bonuses) into one LoyaltyProfileState and pushing the whole state to the view after each change.
 * The subscriptions start in onInit and are registered through bind. Each one works on the io
 * scheduler and delivers on the main thread, so state is only read and replaced there. onResume
 * renders the cached state again, so a returning view shows the latest values without waiting for
 * new emissions.
 */
package com.zalvovik.screen.loyaltyprofile.main.presentation

import com.adjust.sdk.Adjust
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.utils.presentation.ThousandsFormatter
import com.zalvovik.utils.reactive.filterSome as filterPresent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LoyaltyProfilePresenter(
    view: LoyaltyProfileView,
    private val userPrefs: SessionStore,
    private val userRepository: AuthRepository,
    private val appPrefs: AppPreferences,
    private val navigator: Navigator,
    private val loyaltyRepository: CatalogRepository,
    resourceManager: ResourceManager
) : BasePresenter<LoyaltyProfileView>(view) {

    /**
     * Division runs before multiplication in integer math: a 1080 px width gives 1080 / 4 = 270,
     * then 810, and a 1081 px width also gives 810.
     */
    private val qrCodeSize = resourceManager.getDisplayWidth() / 4 * 3

    /**
     * The numeric id is read once here and none of the streams update it; a missing id renders as
     * an empty string.
     */
    private var state = LoyaltyProfileState(
        numericUserId = userPrefs.numericUserId?.toString() ?: ""
    )

    override fun onInit() {
        super.onInit()
        observeCountryFlag()
        observeUser()
        observeLoyalty()
    }

    override fun onResume() {
        super.onResume()
        renderState(state)
    }

    /**
     * Does nothing while view() is null; the QR URL is only pushed when present, so before the
     * first user emission the view keeps whatever image it already had.
     */
    private fun renderState(renderedState: LoyaltyProfileState) {
        view()?.run {
            setQrCodeVisible(renderedState.isQrCodeVisible)
            renderedState.qrCode?.also { setQrCode(it) }
            setUserName(renderedState.userName)
            setPointsBalance(renderedState.pointsBalance)
            setLifetimePoints(renderedState.lifetimePoints)
            setProductsRedeemed(renderedState.productsRedeemed)
            setNumericUserId(renderedState.numericUserId)
            setTotalOfflineCheckIns(renderedState.totalOfflineCheckIns)
        }
    }


    fun openQrCode() {
        navigator.goToQrCode()
    }

    fun openPointsHistory() {
        navigator.clearBackStack()
    }

    fun openRedeem() {
        navigator.goToMain()
    }

    private fun observeCountryFlag() {
        // the QR code is shown only for Germany
        bind(userPrefs.observeCountry()
            .subscribeOn(Schedulers.io())
            .map { it.name == "Germany" }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state = state.copy(isQrCodeVisible = it)
                renderState(state)
            }, Timber::e))
    }

    private fun observeUser() {
        bind(userRepository
            .observeUser()
            .subscribeOn(Schedulers.io())
            .filterPresent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateUser, Timber::e))
    }

    private fun observeLoyalty() {
        bind(loyaltyRepository.observeSortOrder()
            .filterPresent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateLoyalty, Timber::e))
    }

    /**
     * Rebuilds the barcode URL on every user emission, so it picks up the current lastSyncTime and
     * ad id; first name Ann and last name Lee give "Ann Lee".
     */
    private fun updateUser(user: User) {
        state = state.copy(
            qrCode = buildBarcodeUrl(),
            userName = user.firstName + " " + user.lastName
        )
        renderState(state)
    }

    private fun updateLoyalty(loyalty: UserBonusesItem) {
        val lifetimePoints = ThousandsFormatter.format(loyalty.totalPointsGot)
        val productsRedeemed = loyalty.totalProductsBought.toString()
        val pointsBalance = ThousandsFormatter.format(loyalty.balance)
        // A null check-in count becomes an empty string rather than 0.
        val totalOfflineCheckIns = loyalty.totalOfflineCheckIns?.toString() ?: ""
        state = state.copy(
            pointsBalance = pointsBalance,
            lifetimePoints = lifetimePoints,
            productsRedeemed = productsRedeemed,
            totalOfflineCheckIns = totalOfflineCheckIns
        )
        renderState(state)
    }

    /**
     * The size comes from qrCodeSize, and a null Adjust ad id is sent as an empty gpsadid value.
     */
    private fun buildBarcodeUrl(): String = ApiUrlBuilder
        .of(appPrefs.fmEnvironment.baseUrl)
        .path("v1/user/barcode")
        .query("format", "png")
        .query("size", qrCodeSize.toString())
        .query("gpsadid", Adjust.getAdid() ?: "")
        .query("timestamp", userPrefs.lastSyncTime.toString())
        .build()
}
