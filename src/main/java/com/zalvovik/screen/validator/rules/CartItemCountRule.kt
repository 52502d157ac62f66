package com.zalvovik.screen.validator.rules

import android.annotation.SuppressLint
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.validator.InitableRule
import com.zalvovik.screen.validator.Rule
import io.reactivex.schedulers.Schedulers

/**
 * Collects cart items, requests remote information about count
 * Returns true if local item count equals or bigger than remote
 */
class CartItemCountRule(
    prefix: String,
    private val observeCartUseCase: CartItemsStreamUseCase,
    private val remoteConfigRepository: SettingsRepository2,
    private val outputScheduler: OutputScheduler
) : Rule, InitableRule {
    companion object {
    }

    private val key = prefix + "ItemsInBasket"
    /**
     * Starts empty, so the rule fails until the stream's first emission after init.
     */
    var cartItems: List<CartItem> = listOf()

    // Keeps cartItems in sync with the cart stream
    @SuppressLint("CheckResult")
    override fun init() {
        observeCartUseCase.observeCartItems()
            .subscribeOn(Schedulers.io())
            .observeOn(outputScheduler.mainThread())
            .subscribe { cartItems -> this.cartItems = cartItems }
    }

    override fun isApplicable(): Boolean {
        val remoteValue = remoteConfigRepository.getTimestamp(key)
        // An empty cart always fails, even with a remote count of zero. Example: a remote value of
        // 3 passes with 3 or more items.
        return cartItems.isNotEmpty() && (cartItems.size >= remoteValue)
    }

}
