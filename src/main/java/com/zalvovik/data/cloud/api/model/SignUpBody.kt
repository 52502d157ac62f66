/*
 * Carries the sign-up request fields as a JSON body.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so an instance can be built with only some of the
 * fields supplied.
 */
data class SignUpBody(
        @SerializedName("email")
        val email: String = "",
        @SerializedName("password")
        val password: String = "",
        @SerializedName("passwordConfirmation")
        val passwordConfirmation: String = "",
        @SerializedName("firstName")
        val firstName: String = "",
        @SerializedName("lastName")
        val lastName: String = ""
)
