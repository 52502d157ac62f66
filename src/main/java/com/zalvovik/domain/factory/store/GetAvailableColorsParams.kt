/*
 * Groups the optional parent category and filter for a color lookup.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.domain.model.FilterPayload

data class GetAvailableColorsParams(
    val parentCategoryId: String?,
    val filter: FilterPayload?
)
