/*
 * Wraps the list of viewed products in a body whose JSON key is products.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class ScrolledProductsPayload(
    @SerializedName("products")
    val viewedProducts: List<ScrolledProductsPayloadItem>
)
