/*
 * Holds one display-ready history row: its matched log type, order link data, message with a bold
 * amount, formatted date and image.
 */
package com.zalvovik.screen.loyalty.pointshistory.model

import android.text.SpannableString
import com.zalvovik.domain.model.ImageUrlTemplateItem

data class PointsHistoryUiModel(
		val type: PointsLogType,
		val orderId: String?,
		val canGoToOrder: Boolean,
		val message: SpannableString,
		val eventDate: String,
		val image: ImageUrlTemplateItem?
)
