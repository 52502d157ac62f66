/*
 * Push variant that adds an optional category id, search text and filter payload, all of them
 * nullable.
 */
package com.zalvovik.firebase.push

import com.zalvovik.domain.model.FilterPayload

class ListingPush(
    val categoryId: String?,
    val search: String?,
    val filterPayload: FilterPayload?,
    title: String,
    body: String
) : Push(title, body)
