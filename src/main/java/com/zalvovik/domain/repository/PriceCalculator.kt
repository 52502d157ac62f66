/*
 * Declares price computations keyed by FilterPayloadKey, each returning a FilterPayloadEditor:
 * price, total and tax, plus price and total variants that also take a FilterPayload for the
 * discount.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.filterpayload.FilterPayloadEditor
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import io.reactivex.Observable

interface PriceCalculator {

    fun calculatePrice(item: FilterPayloadKey): FilterPayloadEditor
    
    fun calculatePriceWithDiscount(filterKey: FilterPayloadKey, payload: FilterPayload): FilterPayloadEditor
    
    fun calculateTotal(item: FilterPayloadKey): FilterPayloadEditor
    
    fun calculateTotalWithDiscount(item: FilterPayloadKey, withoutDiscount: FilterPayload): FilterPayloadEditor

    fun calculateTax(item: FilterPayloadKey): FilterPayloadEditor

    fun observePrice(
        item: FilterPayloadKey
    ): Observable<Pair<FilterPayloadEditor, Boolean>>

    /**
     * isEligible answers synchronously, unlike observePrice, which streams results paired with a
     * Boolean.
     */
    fun isEligible(item: FilterPayloadKey): Boolean
}
