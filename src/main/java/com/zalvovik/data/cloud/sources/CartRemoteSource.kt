package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import io.reactivex.Completable
import io.reactivex.Single
/**
 * Besides the cart calls, this also serves loyalty bonuses, history and operations.
 */
interface CartRemoteSource {

    fun getUserBonuses(): Single<UserBonusesItem>

    fun getLoyaltyHistory(): Single<List<LoyaltyHistoryItem>>

    fun getLoyaltyOperations(): Single<List<LoyaltyOperationItem>>

    fun clearCart(): Completable

    /**
     * size is a String here, not a number.
     */
    fun addToCart(productId: String, quantity: Int, size: String): Completable
}
