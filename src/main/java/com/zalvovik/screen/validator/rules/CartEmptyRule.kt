package com.zalvovik.screen.validator.rules

import android.annotation.SuppressLint
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.validator.InitableRule
import com.zalvovik.screen.validator.Rule
import io.reactivex.schedulers.Schedulers

/**
 * Collects cart items and returns true if there are no products with promocode
 */
class CartEmptyRule(
    private val observeCartUseCase: CartItemsStreamUseCase,
    private val outputScheduler: OutputScheduler
) : Rule, InitableRule {

    /**
     * Empty until the stream first emits, so before init this rule passes.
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
        // An empty cart also passes.
        return cartItems.none { it.promocode != null }
    }
}
