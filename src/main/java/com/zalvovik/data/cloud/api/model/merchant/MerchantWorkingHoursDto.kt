/*
 * Holds a merchant's opening hours, read by Gson from the workingHours object.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.google.gson.annotations.SerializedName

/**
 * Each day field is nullable text, while specials is declared a non-null list.
 */
data class MerchantWorkingHoursDto(
    @SerializedName("weekdays") val weekdays: String?,
    @SerializedName("saturday") val saturday: String?,
    @SerializedName("sunday") val sunday: String?,
    @SerializedName("specials") val specials: List<SpecialWorkHoursDto>
)
