/*
 * Reloads a user's cached data from several sources at once and records a timestamp once all of
 * them finish. Addresses, profile, payment methods, cart, seller data and menu categories are
 * refreshed, and the catalog repository is cleared.
 */
package com.zalvovik.domain.auth

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.cart.CartItemsUseCase
import com.zalvovik.domain.cart.ClearCartUseCase
import com.zalvovik.domain.catalog.CategoryLoader
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase
import com.zalvovik.utils.reactive.mapObservable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class SyncUserDataUseCase(
        private val getPersonalizationUseCase: ProfileSyncUseCase,
        private val paymentRepository: PaymentRepository,
        private val addressRepository: AddressRepository,
        private val getCartUseCase: CartItemsUseCase,
        private val wishlistRepository: SellerRepository,
        private val userPrefs: SessionStore,
        private val loyaltyRepository: CatalogRepository,
        private val getFeedCategoriesUseCase: CategoryLoader,
        private val selectAllCartItemsUseCase: ClearCartUseCase
) {

    fun sync(): Completable {
        // mergeArray subscribes to all seven sources together and completes only when each one has
        // completed. An error from any source fails the whole merge, which also skips storing the
        // timestamp. The cart and seller steps are the exceptions, because onErrorComplete turns
        // their errors into completion. The catalog-clearing runnable has no subscribeOn, so it
        // runs on the subscribing thread.
        return Completable.mergeArray(
                addressRepository.getAddresses(CachePolicy.CLOUD_UPDATE_CACHE).toCompletable(),
                getPersonalizationUseCase.syncProfile().subscribeOn(Schedulers.io()),
                paymentRepository.observePaymentMethods().toCompletable().subscribeOn(Schedulers.io()),
                getCartUseCase.getCartItems().mapObservable { selectAllCartItemsUseCase.clearCart() }
                        .toCompletable()
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete(),
                wishlistRepository.sync().subscribeOn(Schedulers.io()).onErrorComplete(),
                Completable.fromRunnable { loyaltyRepository.clearCatalog() },
                getFeedCategoriesUseCase.loadMenuCategories().toCompletable()
        ).doOnComplete {
            // Stored only after every source completes; the current time in epoch milliseconds
            // goes under the key that getLastSyncTime reads (no user id is stored here).
            userPrefs.setCachedUserId(DateTime.now().millis)
        }
    }

}
