/*
 * Keeps loyalty operation items in a database table and the user's bonus summary in the session
 * store. Items are written by copying their fields into OperationRecord and are read back through
 * ToOperations.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.auth.policy.LoyaltyBonusCacheMapper
import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.entity.OperationRecord
import com.zalvovik.data.cache.store.NotificationCache
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import com.zalvovik.domain.preferences.SessionStore
import io.reactivex.Completable
import io.reactivex.functions.Function

internal class OperationsCache(
    appDatabase: CacheDatabase,
    private val userPreferences: SessionStore,
    private val userBonusesMapper: LoyaltyBonusCacheMapper
) : NotificationCache {

    private val operationsDao = appDatabase.brandDao()

    override fun observeNotifications() =
        operationsDao.loadAll().map(ToOperations)

    override fun saveNotifications(operationItems: List<LoyaltyOperationItem>) =
        Completable.fromAction {
            // Arguments are positional, so reordering OperationRecord's constructor parameters
            // changes which of type value, points, status and amount lands in each field.
            operationsDao.insertAll(operationItems.map {
                OperationRecord(
                    it.type.value,
                    it.points,
                    it.status,
                    it.amount
                )
            })
        }

    /**
     * Bonuses skip the database: the mapper converts them and the session store keeps the result.
     */
    override fun setListener(bonusesInfo: UserBonusesItem) {
        userPreferences.setUserBonuses(bonusesInfo.let(userBonusesMapper::toCache))
    }

    override fun clearNotifications() = Completable.fromAction { operationsDao.deleteAll() }

    private object ToOperations : Function<List<OperationRecord>, List<LoyaltyOperationItem>> {
        /**
         * Rebuilds the type from the stored operation value with LoyaltyOperationType.fromValue
         * and passes code, status and count through as they are.
         */
        override fun apply(t: List<OperationRecord>) =
            t.map { LoyaltyOperationItem(LoyaltyOperationType.fromValue(it.operation), it.code, it.status, it.count) }
    }
}
