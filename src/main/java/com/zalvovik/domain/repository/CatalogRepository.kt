/*
 * Declares a catalog contract built on loyalty models: syncing and refreshing, reading history and
 * operation lists, watching an optional bonus item and an optional integer state, saving or
 * loading operations by points and type, and counting.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface CatalogRepository {
    fun syncCatalog(): Completable
    fun getCategories(): Single<List<LoyaltyHistoryItem>>
    fun getProducts(): Single<List<LoyaltyOperationItem>>
    /**
     * Returns a Maybe, so callers must handle completion with no list as well as a list.
     */
    fun observeProducts(): Maybe<List<LoyaltyOperationItem>>
    fun observeSortOrder(): Observable<Optional<UserBonusesItem>>
    fun observeCatalogState(): Observable<Optional<Int>>
    fun refreshCatalog()
    fun clearCatalog()
    fun saveProducts(operationItems: List<LoyaltyOperationItem>): Completable
    fun loadProducts(points: Int, type: String): Completable
    fun observeCount(): Single<Int>
}
