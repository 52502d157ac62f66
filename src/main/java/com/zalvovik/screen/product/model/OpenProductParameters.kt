/*
 * Immutable value holder for product-opening inputs: id or preloaded model, impression source and
 * listing details.
 */
package com.zalvovik.screen.product.model

/**
 * Fields without defaults, including the nullable ones, must be passed explicitly.
 */
data class OpenProductParameters(
    val productId: String?,
    val preloadedProduct: PreloadedProductModel? = null,
    val impressionSource: ProductSource,
    val sourceCategoryTitle: String?,
    val impressionList: String = "",
    val impressionListId: String = "",
    val productPosition: Int?,
    val listingId: String?,
    val bucketId: String?,
    val isInStoreProduct: Boolean = false,
    val isForPoints: Boolean = false,
    val productEan: String? = null,
    val merchantId: String? = null,
)
