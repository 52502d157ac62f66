package com.zalvovik.data.cloud.event

/**
 * What identifies a product to load: its id (with sku and merchant), or else an ean with the
 * country it was scanned in.
 */
data class ProductRequestParams(
    val productId: String?,
    val sku: String?,
    val merchantId: String?,
    val ean: String?,
    val countryCode: String?
)
