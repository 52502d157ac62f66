/*
 * Builds the sign-out Completable and offers a stream that signals each tracked sign-out.
 * buildLogout returns the work unsubscribed, so callers can compose it or wait for it. logout runs
 * it in the background and logs any error. The relay connects the two, and only subscribers
 * present when a tracked sign-out finishes receive its signal.
 */
package com.zalvovik.domain.auth

import android.content.Context
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.sources.AccountRemoteSource
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.CartRepository2
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.OrderRepository
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.repository.WishlistRepository
import com.zalvovik.domain.repository.impl.AddressRepositoryImpl
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Signs the user out: drops the user's cached data (addresses, carts, orders, payment methods,
 * wishlists, loyalty operations) and the stored credentials. A tracked logout also reports it
 * and tells observeLogout subscribers.
 */
class LogoutManager(
    private val analytics: AnalyticsTracker,
    private val addressRepository: AddressRepositoryImpl,
    private val cartRepository: CartRepository,
    private val ordersRepository: OrderRepository2,
    private val userPrefs: AppPreferences2,
    appPrefs: AppPreferences,
    context: Context,
    private val paymentRepository: PaymentRepository,
    private val sellerRepository: SellerRepository,
    private val loyaltyRepository: CatalogRepository,
    private val wishlistRepository: WishlistRepository,
    orderRepository: OrderRepository,
    cartRepository2: CartRepository2,
    accountRemoteSource: AccountRemoteSource
) {

    /**
     * A PublishRelay never errors or completes and replays nothing, so late subscribers miss
     * earlier sign-outs.
     */
    private val logoutRelay = PublishRelay.create<Unit>()

    /**
     * hide() keeps subscribers from casting the stream back to the relay and pushing events of
     * their own.
     */
    fun observeLogout(): Observable<Unit> = logoutRelay.hide()

    /**
     * Every clear runs even when another fails; the credentials go last, once the caches are
     * empty.
     */
    fun buildLogout(track: Boolean): Completable =
        Completable.mergeDelayError(
            listOf(
                addressRepository.clearCache(),
                cartRepository.clearCart(PurchaseType.Online),
                cartRepository.clearCart(PurchaseType.Offline),
                cartRepository.clearAll(),
                ordersRepository.cancelAllOrders(),
                paymentRepository.clearPaymentMethods(),
                sellerRepository.clear(),
                wishlistRepository.clearWishlist(),
                loyaltyRepository.syncCatalog()
            )
        )
            .onErrorComplete()
            .andThen(Completable.fromAction {
                // Read before the credentials are cleared, so the tracked event carries this
                // session's sign-up method.
                val signupMethod = userPrefs.getSignupMethod()
                userPrefs.clearAuthToken()
                userPrefs.setAuthCredentials(UserSession.LoggedOut)
                // An untracked call still clears the credentials, but it neither reports analytics
                // nor notifies observeLogout subscribers.
                if (track) {
                    analytics.trackLogout(signupMethod)
                    logoutRelay.accept(Unit)
                }
            })

    /**
     * Cache-clearing errors are already swallowed inside buildLogout, so only a failure in the
     * final credential step reaches Timber.
     */
    fun logout() {
        // The returned Disposable is not kept, so nothing can cancel this sign-out once it has
        // started.
        buildLogout(true)
            .subscribeOn(Schedulers.io())
            .subscribe({}, Timber::e)
    }
}
