/*
 * Serves loyalty operation history in two steps. First comes loyaltyHistory's list, then
 * syncHistory's freshly fetched list, which is also saved back through the repository. loadHistory
 * concatenates the two, so the first read finishes before the fetch starts.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.repository.CatalogRepository
import timber.log.Timber
import com.zalvovik.utils.reactive.flatMapCompletableThenValue
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class LoyaltyHistorySync(
    private val loyaltyRepository: CatalogRepository
) {
    /**
     * A failing or empty first read emits nothing, and the fetch still runs. Errors from
     * syncHistory end the stream.
     */
    fun loadHistory(): Observable<List<LoyaltyOperationItem>> = Observable.concat(
        loyaltyHistory()
            .toObservable()
            .onErrorResumeNext(Observable.empty()),
        syncHistory().toObservable()
    )


    fun loyaltyHistory(): Maybe<List<LoyaltyOperationItem>> {
        return loyaltyRepository.observeProducts()
    }

    fun syncHistory(): Single<List<LoyaltyOperationItem>> = loyaltyRepository.getProducts()
        .flatMapCompletableThenValue { saveOperations(it) }


    /**
     * Save errors are logged through Timber and passed on, not swallowed.
     */
    private fun saveOperations(list: List<LoyaltyOperationItem>): Completable {
        return loyaltyRepository.saveProducts(list).doOnError { e -> Timber.e(e) }
    }
}
