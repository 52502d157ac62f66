/*
 * Pairs a fixed filter with a temporary filter; only the temporary one can be reassigned.
 */
package com.zalvovik.domain.model.filterpayload

import com.zalvovik.domain.model.FilterPayload

data class FilterPayloadEditor(
    val filter: FilterPayload,
    var temporaryFilter: FilterPayload
)
