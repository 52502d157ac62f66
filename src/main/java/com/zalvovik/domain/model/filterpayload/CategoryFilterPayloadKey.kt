/*
 * Keys a filter payload by category id; equal ids give equal keys.
 */
package com.zalvovik.domain.model.filterpayload

data class CategoryFilterPayloadKey(val categoryId: String) : FilterPayloadKey()
