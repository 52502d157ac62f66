/*
 * Wraps a create-order reply, with Gson mapping the meta, message and data keys, and data parsed
 * as CreateOrderData.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class CreateOrderResponseEnvelope(
    @field:SerializedName(value = "meta")
    var meta: Meta,
    @field:SerializedName(value = "message")
    var message: String,
    @field:SerializedName(value = "data")
    var data: CreateOrderData
)
