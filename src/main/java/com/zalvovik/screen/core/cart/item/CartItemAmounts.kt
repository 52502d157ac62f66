package com.zalvovik.screen.core.cart.item

import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.utils.AppUtils

/*
 * The amount forms CartItemUiMapper reads. Local prices are whole hundredths, so a line total of
 * value times quantity becomes an amount with two decimals: 999 x 3 gives 29.97.
 */
internal fun AppUtils.formatTwoDecimals(hundredths: Int): Double = percentToFraction(hundredths)

internal val LocalPriceItem.amount: Double get() = getAmount()
