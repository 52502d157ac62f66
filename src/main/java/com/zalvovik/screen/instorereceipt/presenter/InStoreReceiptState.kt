/*
 * Immutable snapshot of the receipt screen; the two private flags are exposed as isLoading and
 * isError, and isIdle is true only when neither is set.
 */
package com.zalvovik.screen.instorereceipt.presenter

import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.country.CountryItem

data class InStoreReceiptState(
        private val isLoadingReceipt: Boolean,
        private val isAfterReceiptError: Boolean,
        val receipt: OrderReceiptItem?,
        val country: CountryItem?,
        /** Value Added Tax */
        val vat: Double
) {
    val isError = isAfterReceiptError
    val isLoading = isLoadingReceipt
    val isIdle = !isLoading && !isError
}
