/*
 * Holds a basket response used for ordering: a Meta block under the JSON key meta and a list of
 * BasketData under data.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class BasketForOrderResponse(
        @SerializedName("meta")
        val meta: Meta,
        @SerializedName("data")
        val data: List<BasketData>

) {

}
