/*
 * Response wrapper whose data key holds the Fuser and whose meta key holds its status.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class FuserEnvelope(
    @SerializedName("data")
    val fuser: Fuser,

    @SerializedName("meta")
    val meta: FuserEnvelopMeta
)
