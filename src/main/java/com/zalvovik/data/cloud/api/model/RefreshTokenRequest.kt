/*
 * Token request body using OAuth-style parameter names. refreshToken is nullable and defaults to
 * null, so callers can build it without one.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(

    @SerializedName("grant_type")
    val grantType: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("client_secret")
    val clientSecret: String,

    @SerializedName("scope")
    val scope: String,

    @SerializedName("refresh_token")
    val refreshToken: String? = null

)
