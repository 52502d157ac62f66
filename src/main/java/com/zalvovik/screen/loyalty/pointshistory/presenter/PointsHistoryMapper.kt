/*
 * Turns loyalty history items into display rows by matching each one to a PointsLogType and
 * dropping items with no match. The matched type supplies the resources for the message, which
 * formatAmount builds through ResourceManager with the amount in bold; dates are formatted with
 * the same resource manager.
 */
package com.zalvovik.screen.loyalty.pointshistory.presenter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyType
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel
import com.zalvovik.screen.loyalty.pointshistory.model.PointsLogType
import com.zalvovik.utils.formatEventDate
import kotlin.math.abs

class PointsHistoryMapper(
	private val resourceManager: ResourceManager
) {

	/**
	 * Types whose amount is shown without a + or - prefix.
	 */
	private val unsignedTypes = listOf(PointsLogType.ORDER_PENDING, PointsLogType.FIND_LOOT_BOX)

	fun mapItems(items: List<LoyaltyHistoryItem>): List<PointsHistoryUiModel> =
			items.mapNotNull { mapItem(it) }

	fun mapItem(historyItem: LoyaltyHistoryItem): PointsHistoryUiModel? {
		// Returning null here makes mapItems skip the item.
		val type = PointsLogType.values().firstOrNull { it.matches(historyItem) } ?: return null
		// Only ORDER, OFFLINE_PURCHASE and POINTS_REDEEMED items that carry a basket id are marked
		// as leading to an order.
		val canGoToOrder = (historyItem.type in arrayOf(LoyaltyType.ORDER, LoyaltyType.OFFLINE_PURCHASE, LoyaltyType.POINTS_REDEEMED))
				&& historyItem.basketId != null
		return PointsHistoryUiModel(
				type,
				historyItem.basketId,
				canGoToOrder,
				formatAmount(historyItem.points, type),
				historyItem.date.formatEventDate(resourceManager),
				historyItem.image
		)
	}

	// Builds the message with the signed amount shown in bold
	private fun formatAmount(amount: Int, type: PointsLogType): SpannableString {
		if (type.stringRes == 0) return SpannableString("")
		// Zero counts as positive: 0 gets "+", -50 gets "-", and unsigned types get no prefix.
		val sign = if (type in unsignedTypes) "" else if (amount < 0) "-" else "+"
		// The absolute value both picks the plural form and fills it, so -50 becomes "-" followed
		// by the text for 50.
		val formattedAmount = sign + resourceManager.getQuantityString(type.pluralRes, abs(amount), abs(amount))
		val generalMessage = resourceManager.getFormattedString(type.stringRes, formattedAmount)
		val style = StyleSpan(Typeface.BOLD)
		val spannable = SpannableString(generalMessage)
		// The bold span covers the first place the formatted amount appears in the message.
		val startIndex = generalMessage.indexOf(formattedAmount)
		spannable.setSpan(style, startIndex, startIndex + formattedAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		return spannable
	}

}
