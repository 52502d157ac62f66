package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/** The signed-in user's account as the backend sends it; kept in preferences by putUser/getUser. */
data class User(
    @SerializedName("id") val id: String?,
    @SerializedName("fuser") val fuser: String?,
    @SerializedName("isActive") val active: Boolean = true,
    @SerializedName("email") val email: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("emailConfirm") val emailConfirm: Boolean = false,
    @SerializedName("phoneConfirm") val phoneConfirm: Boolean = false,
    @SerializedName("termConfirm") val termConfirm: Boolean = false,
    @SerializedName("language") val language: String?,
    @SerializedName("paymentInfoConfirm") val paymentInfoConfirm: Boolean = false,
    @SerializedName("facebookId") val facebookId: String?,
    @SerializedName("googleId") val googleId: String?,
    @SerializedName("okId") val okId: String?,
    @SerializedName("numericalUserId") val numericalUserId: Int? = null
)
