/*
 * Request body that Gson serializes with one field, named "email".
 */
package com.zalvovik.screen.profile.restorepassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody(
    @SerializedName(value = "email") val email: String
)
