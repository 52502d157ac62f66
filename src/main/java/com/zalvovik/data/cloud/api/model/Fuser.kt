/*
 * Gson model of a fuser record in which only id is declared non-null. The JSON key group is read
 * into feedAbGroup.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class Fuser(
    @SerializedName("id")
    val id: String,

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("group")
    val feedAbGroup: String?,

    @SerializedName("numericalUserId")
    val numericalUserId: Int?
)
