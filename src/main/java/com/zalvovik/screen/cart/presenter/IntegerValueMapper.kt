/*
 * Wraps an optional integer in PointsBalanceReceived, using 0 when get returns null, so an absent
 * balance reads as zero.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.Optional
import com.zalvovik.screen.cart.message.PointsBalanceReceived
import io.reactivex.functions.Function

object IntegerValueMapper : Function<Optional<Int>, PointsBalanceReceived> {
    override fun apply(it: Optional<Int>): PointsBalanceReceived = PointsBalanceReceived(it.get() ?: 0)
}
