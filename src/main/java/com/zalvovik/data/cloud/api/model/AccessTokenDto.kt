/*
 * Holds a token response parsed from JSON, with snake_case keys mapped to fields. The refresh
 * token may be null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class AccessTokenDto(
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("isUserJustCreated")
    val isUserJustCreated: Boolean,
)
