package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import io.reactivex.b_2
import io.reactivex.w

/**
 * Besides the cart calls, this also serves loyalty bonuses, history and operations.
 */
interface CartRemoteSource {

    fun getUserBonuses(): w<UserBonusesItem>

    fun getLoyaltyHistory(): w<List<LoyaltyHistoryItem>>

    fun getLoyaltyOperations(): w<List<LoyaltyOperationItem>>

    fun clearCart(): b_2

    /**
     * size is a String here, not a number.
     */
    fun addToCart(productId: String, quantity: Int, size: String): b_2
}
