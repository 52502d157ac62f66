package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the backend sends it; UserPrefs stores the same fields.
 */
data class User(
    @SerializedName("id") val id: String?,
    @SerializedName("fuser") val fuser: String?,
    @SerializedName("active") val active: Boolean,
    @SerializedName("email") val email: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("emailConfirm") val emailConfirm: Boolean,
    @SerializedName("phoneConfirm") val phoneConfirm: Boolean,
    @SerializedName("termConfirm") val termConfirm: Boolean,
    @SerializedName("paymentInfoConfirm") val paymentInfoConfirm: Boolean,
    @SerializedName("language") val language: String?,
    @SerializedName("facebookId") val facebookId: String?,
    @SerializedName("googleId") val googleId: String?,
    @SerializedName("okId") val okId: String?,
    @SerializedName("numericalUserId") val numericalUserId: Int? = null
)
