package com.zalvovik.domain.model

import java.math.BigDecimal
import org.joda.time.DateTime
/**
 * Every parameter has a default, so an instance can be built from partial data; the var fields can
 * be changed after construction.
 */
data class NotificationModel(
	val messageId: String = "",
	val sentTime: DateTime? = null,
	val body: String = "",
	val title: String = "",
	val objectId: String? = null,
	val type: Int = 0,
	val isRead: Boolean = false,
	val imageUrl: String = "",
	val search: String? = null,
	val priceFrom: String? = null,
	val priceTo: String? = null,
	val selectedColors: String? = null,
	val isFreeShipping: Boolean = false,
	val isBestSeller: Boolean = false,
	val isHighMerchantRating: Boolean = false,
	val isHighProductRating: Boolean = false,
	val isByPoints: Boolean = false,
	var deeplink: String? = null,
	var showConfirmDeliveryDialog: Boolean? = null,
	var userConfirmedDeliveryPushwooshEvent: String? = null,
	var secondObjectId: String? = null,
	var is18Plus: Boolean? = null,
	var supportPublicSectionId: String? = null,
	var scrollToBanner: String? = null,
	val customUrl: String? = null,
	val needToShowHistory: Boolean = false,
	val reserveId: String? = null
) {

	/**
	 * Maps only the search and filter fields into a FilterPayload; the message, deeplink and
	 * display fields are not used.
	 */
	fun toPushModel(): FilterPayload {
		val parsedSelectedColors = parseSelectedColors()

		// Null or blank prices become null. Any other text goes straight to the BigDecimal
		// constructor, which throws NumberFormatException if the text is not a number.
		val parsedPriceFrom = priceFrom.takeIf { !it.isNullOrBlank() }?.let { BigDecimal(it) }
		val parsedPriceTo = priceTo.takeIf { !it.isNullOrBlank() }?.let { BigDecimal(it) }

		return FilterPayload(
			searchQuery = search,
			selectedColors = parsedSelectedColors,
			priceFrom = parsedPriceFrom,
			priceTo = parsedPriceTo,
			freeShipping = isFreeShipping,
			bestseller = isBestSeller,
			merchantRatingFlag = isHighMerchantRating,
			productRatingFlag = isHighProductRating
		)
	}

	/**
	 * Example: "red,,blue" gives two Tags, "red" and "blue". Names are not trimmed, so in "red,
	 * blue" the second name keeps its leading space.
	 */
	private fun parseSelectedColors(): List<Tag> {
		val colors = selectedColors ?: return emptyList()
		return colors.split(",")
			.filter { it.isNotBlank() }
			.map { colorName -> Tag(colorName, null, null, 0) }
	}

}
