/*
 * JSON request body built from ApplyPersonalizationParams. Gender travels as a key under "sex",
 * and the store id travels under "offlineStore".
 */
package com.zalvovik.screen.personalization

import com.google.gson.annotations.SerializedName

data class PersonalizationBody(
    @field:SerializedName("categories")
    val categories: List<String>?,

    @field:SerializedName("sex")
    val sex: String?,

    @field:SerializedName("countryId")
    val countryId: String?,

    @field:SerializedName("currency")
    val currency: String?,

    @field:SerializedName("offlineStore")
    val offlineStoreId: String?
)
