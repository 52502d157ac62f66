/*
 * Request body asking for product previews, one for each id in ids.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class GetProductPreviewsPayload(
    @SerializedName("ids")
    val ids: List<String>,

    @SerializedName("attributes")
    val attributes: String = ATTRIBUTES
) {
    companion object {
        /**
         * Comma-separated field list sent as attributes whenever the caller passes only ids.
         */
        private const val ATTRIBUTES =
            "id,image,priceLocal,msrpLocal,discount,title,shippingPriceLocal,meta"
    }
}
