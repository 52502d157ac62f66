/*
 * Request body sending the client's platform and version strings as JSON.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class ExperimentRegisterBody(
    @SerializedName("platform") val platform: String,
    @SerializedName("version") val version: String
)
