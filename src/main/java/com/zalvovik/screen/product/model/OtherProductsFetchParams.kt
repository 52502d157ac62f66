/*
 * Immutable value holder of product id, query, optional category and language.
 */
package com.zalvovik.screen.product.model

data class OtherProductsFetchParams(
    val productId: String,
    val query: String,
    val businessCategoryId: String? = null,
    val userCountryLanguage: String,
)
