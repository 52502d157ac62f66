/*
 * Request body pairing a gender key with an offline store id; both fields are required and
 * non-null.
 */
package com.zalvovik.screen.personalization

import com.google.gson.annotations.SerializedName

data class PersonalizationStoreBody(
    @field:SerializedName("sex")
    val sex: String,

    @field:SerializedName("offlineStore")
    val storeId: String
)
