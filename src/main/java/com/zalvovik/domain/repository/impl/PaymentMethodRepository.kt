/*
 * Caches the user's saved payment methods in a relay that starts empty (None). Reads come from the
 * cache, or load from PaymentRemoteSource on a miss. Loading from the cloud stores the list back
 * into the cache. Delete and set-default first call the cloud and then patch the cached list in
 * place, without refetching. Adding a card patches the cache and then refetches the whole list.
 */
package com.zalvovik.domain.repository.impl

import com.jakewharton.rxrelay2.BehaviorRelay
import com.zalvovik.data.cloud.sources.PaymentRemoteSource
import com.zalvovik.domain.Optional
import com.zalvovik.domain.isPriorityCountry
import com.zalvovik.domain.map
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethodList
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.toOptional
import com.zalvovik.utils.reactive.andThenCompletable
import com.zalvovik.utils.reactive.andThenSingle
import com.zalvovik.utils.reactive.filterSomeValues
import com.zalvovik.utils.reactive.unwrapOptionSingle
import com.zalvovik.utils.reactive.unwrapOptionals
import com.stripe.android.model.Card
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
class PaymentMethodRepository(
    private val paymentCloudDataStore: PaymentRemoteSource,
    private val userPreferences: SessionStore,
    private val remoteConfigRepository: SettingsRepository2
) : PaymentRepository {
    /**
     * Optional.None means nothing is loaded. refreshPaymentMethods puts the cache back to this
     * state.
     */
    private val savedPaymentMethodsCache = BehaviorRelay.createDefault<Optional<PaymentMethodList>>(
        Optional.None
    )

    override fun hasPaymentMethods(): Boolean {
        return savedPaymentMethodsCache.value != Optional.None
    }

    override fun refreshPaymentMethods() {
        // Resets the cache to None, so later reads go to the cloud.
        savedPaymentMethodsCache.accept(Optional.None)
    }

    override fun addPaymentMethod(card: Card): Single<CardPaymentMethod> {
        // The saved card replaces its entry in the cached list; if the cache is None, nothing
        // changes. A full cloud fetch then refreshes the cache.
        return paymentCloudDataStore.saveStripeCard(card).andThenCompletable { card1 ->
            updateCachedCard(card1)
        }.andThenSingle { fetchPaymentMethodsFromCloud() }
    }

    override fun syncPaymentMethods(): Completable {
        // The list fetched after saving the PayPal method goes into the cache, and the stream then
        // only signals completion.
        return paymentCloudDataStore.savePaypalPaymentMethod()
            .andThen(fetchPaymentMethodsFromCloud())
            .toCompletable()
    }

    override fun isPaymentReady(): Boolean {
        // Both conditions must hold: the session country passes isPriorityCountry and isDarkMode
        // is true.
        return isPriorityCountry(userPreferences.country.name) &&
                remoteConfigRepository.isDarkMode()
    }

    override fun observePaymentMethods(): Single<List<PaymentMethod>> {
        return getSavedPaymentMethods().map {
            it.paymentMethods
        }
    }

    override fun deletePaymentMethod(paymentMethodId: String): Completable {
        // The current cached list, minus paymentMethodId, is published as the new cache value.
        return paymentCloudDataStore.deletePaymentMethod(paymentMethodId)
            .andThen(getCache())
            .firstOrError()
            .unwrapOptionSingle()
            .map { it.removeById(paymentMethodId) }
            .doOnSuccess { savedPaymentMethodsCache.accept(it.toOptional()) }
            .toCompletable()
    }

    override fun getDefaultPaymentMethod(): Single<PaymentMethod> {
        return getSavedPaymentMethods().map { it.defaultPaymentMethod }
    }

    override fun observeDefaultPaymentMethod(): Observable<PaymentMethod> {
        // Loads the list first if needed. It then emits the default method for each later non-None
        // cache value, so refreshing to None emits nothing.
        return prefetchSavedPaymentMethods()
                .andThen(getCache()
                        .filterSomeValues()
                        .map { it.defaultPaymentMethod }
                )
    }

    override fun setDefaultPaymentMethod(paymentMethodId: String): Completable {
        // Patches the cached list with selectMethod instead of refetching.
        return paymentCloudDataStore.setDefaultPaymentMethod(paymentMethodId)
                .andThen(getCache())
                .firstOrError()
                .unwrapOptionSingle()
                .map { it.selectMethod(paymentMethodId) }
                .doOnSuccess { savedPaymentMethodsCache.accept(it.toOptional()) }
                .toCompletable()
    }

    override fun clearPaymentMethods(): Completable {
        // Completes once a default method is available, loading from the cloud when the cache is
        // empty.
        return getDefaultPaymentMethod()
            .toCompletable()
    }

    private fun prefetchSavedPaymentMethods(): Completable {
        return getSavedPaymentMethods().toCompletable()
    }

    private fun getSavedPaymentMethods(): Single<PaymentMethodList> {
        return getCache()
                .unwrapOptionals()
                .firstOrError()
                .onErrorResumeNext {
                    fetchPaymentMethodsFromCloud()
                }
    }

    private fun updateCachedCard(card: CardPaymentMethod): Completable {
        // Reads the cache once. Optional.map leaves None unchanged, so a card is never added to an
        // empty cache.
        return getCache()
                .firstOrError()
                .doOnSuccess { paymentMethodListOptional ->
                    val newPaymentMethodListOptional = paymentMethodListOptional
                            .map { it.replaceCard(card) }
                    savedPaymentMethodsCache.accept(newPaymentMethodListOptional)
                }
                .toCompletable()
    }

    private fun fetchPaymentMethodsFromCloud(): Single<PaymentMethodList> {
        // A successful fetch overwrites the cache; a failure leaves it as it was.
        return paymentCloudDataStore.getPaymentMethods()
                .doOnSuccess { savedPaymentMethodsCache.accept(it.toOptional()) }
    }

    private fun getCache(): Observable<Optional<PaymentMethodList>> {
        // Moves delivery to the io scheduler, so later map and doOnSuccess steps run there.
        return savedPaymentMethodsCache.observeOn(Schedulers.io())
    }
}
