/*
 * Holds one latitude and longitude pair, read from the JSON keys lat and lng.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.google.gson.annotations.SerializedName

data class GeoCoordinateDto(
        @SerializedName("lat")
        val latitude: Double,

        @SerializedName("lng")
        val longitude: Double
)
