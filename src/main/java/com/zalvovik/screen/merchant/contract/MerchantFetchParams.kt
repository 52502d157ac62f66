/*
 * Groups the merchant id, sort order and filter used together to fetch merchant items.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.screen.widget.filter.SortType

data class MerchantFetchParams(
    val merchantId: String,
    val sortType: SortType,
    val filter: FilterPayload,
)
