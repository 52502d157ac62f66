/*
 * Describes one loyalty history entry by its type, status, points and date, with an image and
 * basket id that may be absent.
 */
package com.zalvovik.domain.model.loyalty

import com.zalvovik.domain.model.ImageUrlTemplateItem
import org.joda.time.DateTime
data class LoyaltyHistoryItem(
    val type: LoyaltyType,
    val status: LoyaltyStatus,
    val points: Int,
    val date: DateTime,
    val image: ImageUrlTemplateItem?,
    val basketId: String?,
)
