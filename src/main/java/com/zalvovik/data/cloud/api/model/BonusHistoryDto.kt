/*
 * Wraps the bonus history entries, which Gson reads from the JSON key history.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class BonusHistoryDto(
        @SerializedName("history")
        val items: List<BonusHistoryItemDto>
)
