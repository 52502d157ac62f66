/*
 * Request body for rating through the API, with Gson mapping each field to its JSON key; action
 * defaults to the product-rating code.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class RateProductParameters(
    @SerializedName("fuserId")
    val fuser: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("merchantId")
    val merchantId: String,
    @SerializedName("action")
    val action: Int = ACTION_RATE_PRODUCT,
    @SerializedName("payload")
    val payload: Float
) {
    companion object {

        /**
         * Passing this as action instead of the default rates a merchant.
         */
        const val ACTION_RATE_MERCHANT = 7
        const val ACTION_RATE_PRODUCT = 8
    }
}
