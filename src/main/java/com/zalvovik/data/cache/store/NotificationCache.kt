/*
 * Declares storage for loyalty operation items, read as a Maybe that may complete empty.
 * setListener takes user bonus info and returns nothing, so it is not part of any Rx chain.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import io.reactivex.Completable
import io.reactivex.Maybe

interface NotificationCache {
    fun saveNotifications(items: List<LoyaltyOperationItem>): Completable
    fun observeNotifications(): Maybe<List<LoyaltyOperationItem>>
    fun setListener(bonusesInfo: UserBonusesItem)
    fun clearNotifications(): Completable
}
