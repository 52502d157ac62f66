/*
 * Gson maps the status block of an API response here, turning snake_case keys like error_code and
 * error_message into camelCase properties.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class ResponseMeta(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_message")
    val errorMessage: String
)
