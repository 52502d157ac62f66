/*
 * Maps a basket reply's "meta" and "data" objects onto Meta and BasketData.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CreateBasketResponse(
    @SerializedName("meta")
    var meta: Meta,
    @SerializedName("data")
    var `data`: BasketData
)
