/*
 * Declares remote loyalty calls for the user's bonus info, operation history and available
 * operations. It also has completables that report the app opening and open a lootbox for a user,
 * amount and type.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import io.reactivex.Completable
import io.reactivex.Single
interface CartRemoteSource {

    fun getUserBonusesInfo(): Single<UserBonusesItem>

    fun getOperationsHistory(): Single<List<LoyaltyHistoryItem>>

    fun getAvailableOperations(): Single<List<LoyaltyOperationItem>>

    fun notifyAppOpened(): Completable

    fun openLootbox(userId: String, amount: Int, type: String): Completable
}
