/*
 * Request body that Gson writes as a JSON object holding one tag.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class DislikeTagsPayload(
    @SerializedName("tag") val tag: String
)
