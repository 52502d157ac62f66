/*
 * Keeps the logged-in user's bonus info in a BehaviorSubject and refreshes it from the remote
 * source each time refreshSignal fires. bindLoginState pairs each signal with the login state: a
 * logged-out user clears the bonuses, and a logged-in user triggers one fetch at a time, guarded
 * by userRefreshing. The observe methods read that subject, and observeCount can request a refresh
 * itself. The other methods pass straight through to the remote source or to the notification
 * cache.
 */
package com.zalvovik.domain.repository.impl

import android.annotation.SuppressLint
import timber.log.Timber
import com.zalvovik.data.cache.store.NotificationCache
import com.zalvovik.data.cloud.sources.CartRemoteSource
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.NotAllowedException
import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.toOptional
import com.zalvovik.utils.reactive.IsSomePredicate
import com.zalvovik.utils.reactive.SomeUnwrapper
import com.zalvovik.utils.reactive.SomeValueExtractor
import com.zalvovik.utils.reactive.retryCompletableWithBackoff
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.zalvovik.utils.reactive.zipObservablesToPair
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class UserBonusesRepository(
    private val api: CartRemoteSource,
    private val cache: NotificationCache,
    private val userRepository: AuthRepository
) : CatalogRepository {
    /**
     * Set before a fetch starts and cleared when it ends. While it is set, further refresh signals
     * are dropped and observeCount does not send new ones.
     */
    @Volatile
    private var userRefreshing = false

    /**
     * This PublishSubject does not replay, so a signal fired before bindLoginState subscribes is
     * lost.
     */
    private val refreshSignal = PublishSubject.create<Unit>()
    /**
     * Starts as None, so readers first see "no bonuses" until a fetch succeeds.
     */
    private val userBonuses = BehaviorSubject.createDefault<Optional<UserBonusesItem>>(Optional.None)

    init {
        // Must run before the first onNext below, otherwise the initial refresh signal would reach
        // no subscriber.
        bindLoginState()
        refreshSignal.onNext(Unit)
    }

    @SuppressLint("CheckResult")
    override fun clearCatalog() {
        // Retried up to 3 times; a refresh is requested only after success, and a final failure is
        // just logged.
        api.notifyAppOpened()
            .retryCompletableWithBackoff(attempts = 3)
            .doOnComplete { refreshSignal.onNext(Unit) }
            .subscribe({}, { Timber.e(it) })
    }

    override fun refreshCatalog() {
        refreshSignal.onNext(Unit)
    }

    /**
     * Emits the first known balance. For example, if the subject holds None and no fetch is
     * running, a refresh is requested, and a later Some item with balance 50 makes the Single emit
     * 50 and finish.
     */
    override fun observeCount(): Single<Int> {
        return userBonuses.map { it.get()?.balance.toOptional() }
            .distinctUntilChanged()
            .doOnNext {
                // distinctUntilChanged above means a run of None values triggers this at most
                // once.
                if (!userRefreshing && it is Optional.None) {
                    refreshSignal.onNext(Unit)
                }
            }
            .observeOn(Schedulers.io())
            .filter(IsSomePredicate)
            .map(SomeUnwrapper)
            .map(SomeValueExtractor)
            .cast(Int::class.javaObjectType)
            .firstOrError()
    }

    /**
     * Emits the balance alone, skipping updates that leave it unchanged.
     */
    override fun observeCatalogState(): Observable<Optional<Int>> {
        return userBonuses.hide()
            .map { it.get()?.balance.toOptional() }
            .distinctUntilChanged()
    }

    override fun observeSortOrder(): Observable<Optional<UserBonusesItem>> {
        return userBonuses.hide().distinctUntilChanged()
    }

    override fun observeProducts(): Maybe<List<LoyaltyOperationItem>> {
        return cache.observeNotifications()
    }

    override fun getProducts(): Single<List<LoyaltyOperationItem>> {
        return api.getAvailableOperations()
    }

    override fun syncCatalog(): Completable {
        return cache.clearNotifications()
    }

    override fun getCategories(): Single<List<LoyaltyHistoryItem>> {
        return api.getOperationsHistory()
    }

    override fun saveProducts(operationItems: List<LoyaltyOperationItem>): Completable {
        return cache.saveNotifications(operationItems)
    }

    override fun loadProducts(points: Int, type: String): Completable {
        // Errors with NotAllowedException when there is no user or the user has no id.
        return userRepository.getUser().get()?.let {
            it.id?.let { id -> api.openLootbox(id, points, type) }
        } ?: Completable.error(NotAllowedException())
    }

    @SuppressLint("CheckResult")
    private fun bindLoginState() {
        // Each emitted pair holds a refresh signal and a login flag in its second field.
        refreshSignal.zipObservablesToPair(userRepository.observeLoggedIn().subscribeOn(Schedulers.io()))
            .observeOn(Schedulers.io())
            .doOnNext {
                // A logged-out pair clears the bonuses and is then filtered out below.
                if (!it.second) {
                    userBonuses.onNext(Optional.None)
                }
            }
            .filter { (_, isLoggedIn) -> isLoggedIn }
            .filter { !userRefreshing }
            .doOnNext { userRefreshing = true }
            .doOnNext { userBonuses.onNext(Optional.None) }
            .switchMapSingle {
                // Retried up to 3 times before the error handling below applies.
                api.getUserBonusesInfo()
                    .retrySingleWithBackoff(attempts = 3)
                    .doOnSuccess {
                        cache.setListener(it)
                        userBonuses.onNext(Optional.Some(it))
                    }
                    .doFinally { userRefreshing = false }
                    // a failed fetch ends silently so the outer stream stays alive
                    .onErrorResumeNext(Single.never())
            }
            .subscribe {}
    }
}
