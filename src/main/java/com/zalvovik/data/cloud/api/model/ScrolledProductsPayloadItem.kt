/*
 * Describes one viewed product sent in the scrolled-products payload, and Gson writes productId
 * under the JSON key id. price and priceInPoints may be null, but shippingPrice may not.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class ScrolledProductsPayloadItem(
    @SerializedName("listingId")
    val listingId: String,
    @SerializedName("bucketId")
    val bucketId: String,
    @SerializedName("id")
    val productId: String,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("shippingPrice")
    val shippingPrice: Int,
    @SerializedName("priceInPoints")
    val priceInPoints: Int?
)
