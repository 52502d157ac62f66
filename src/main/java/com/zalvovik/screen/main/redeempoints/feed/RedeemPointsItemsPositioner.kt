/*
 * Maps a flat list index to the item shown at that row of the redeem-points list. Rows go in this
 * order: an optional top row, then the products, then an optional spinner or retry button at the
 * end. count adds up those parts, and getItem checks the top row first, then the last index,
 * before offsetting into products.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.core.button.model.ButtonItem
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.core.loyalty.signup.LoyaltySignUpUiModel
import com.zalvovik.screen.core.positioner.Positioner
import com.zalvovik.screen.core.spinner.model.SpinnerItem

 data class RedeemPointsItemsPositioner(
    private val registerPoints: Int,
    private val hasSpinner: Boolean,
    private val hasRetryButton: Boolean,
    private val balance: LoyaltyBalanceUiModel?,
    private val isAuthorized: Boolean,
    private val products: List<LoyaltyProductUiModel>
) : Positioner<Any> {

    /**
     * Unauthorized users get the sign-up header, and authorized users get the balance row only
     * when a balance exists, so at most one top row appears.
     */
    private val showBalanceHeader = !isAuthorized

    private val showBalance = balance != null && isAuthorized

    override val count =
        products.size + 
                (if (showBalanceHeader) HEADERS_COUNT else 0) + 
                (if (showBalance) BALANCE_COUNT else 0) +
                (if (hasSpinner) SPINNER_COUNT else 0) +
                (if (hasRetryButton) RETRY_BUTTON_COUNT else 0) 

    private val lastIndex = count - 1

    override fun getItem(i: Int): Any {
        return when {
            i == 0 && showBalanceHeader -> LoyaltySignUpUiModel(registerPoints)
            i == 0 && showBalance -> balance ?: error("Balance header can't be null")

            // Example: a sign-up header, three products and a spinner give count 5; index 4 is the
            // spinner and index 2 maps to products[1].
            hasSpinner && i == lastIndex -> SpinnerItem

            hasRetryButton && i == lastIndex -> ButtonItem

            else -> {
                // Products come after the optional sign-up header or balance row
                val productIndex = i - (if (showBalanceHeader) HEADERS_COUNT else 0) - (if (showBalance) BALANCE_COUNT else 0)
                products[productIndex]
            }
        }
    }

    companion object {
        const val SPINNER_COUNT = 1
        const val RETRY_BUTTON_COUNT = 1
        const val BALANCE_COUNT = 1
        const val HEADERS_COUNT = 1
    }
}
