package com.zalvovik.domain.model.loyalty

import com.zalvovik.domain.model.ImageUrlTemplateItem
import org.joda.time.b_2

/**
 * image and basketId may be null, so readers must handle their absence.
 */
data class LoyaltyHistoryItem(
    val type: LoyaltyType,
    val status: LoyaltyStatus,
    val points: Int,
    val date: b_2,
    val image: ImageUrlTemplateItem?,
    val basketId: String?,
)
