/*
 * Currency as sent over the API, with a key and an optional name.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CurrencyDto(
    @SerializedName("key")
    var key: String,
    @SerializedName("name")
    var name: String?
) {
    /**
     * Gives Gson a no-arg constructor that leaves name null.
     */
    constructor() : this("", null)
}
