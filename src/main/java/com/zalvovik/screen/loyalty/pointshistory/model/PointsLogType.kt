/*
 * Maps each loyalty history entry, by its type and status pair, to the icon, plural amount format
 * and message string used to show it. The mapper walks these constants in declaration order and
 * takes the first whose matches returns true. An entry whose pair matches no constant gets no row
 * and is dropped from the list.
 */
package com.zalvovik.screen.loyalty.pointshistory.model

import com.zalvovik.R
import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyStatus
import com.zalvovik.domain.model.loyalty.LoyaltyType

/**
 * category and status stay private and serve only matches, while the three resource ids are public
 * and read outside the enum, for example pluralRes and stringRes by the mapper.
 */
enum class PointsLogType(private val category: LoyaltyType,
                         private val status: LoyaltyStatus,
                         val iconRes: Int,
                         val pluralRes: Int,
                         val stringRes: Int) {

	REGISTRATION(LoyaltyType.REGISTRATION, LoyaltyStatus.COMPLETED, R.drawable.ic_pointslog_register, R.plurals.points_format, R.string.android_you_received_x_for_registering),
	OPEN_APP(LoyaltyType.OPEN_APP, LoyaltyStatus.COMPLETED, R.drawable.ic_pointslog_openapp, R.plurals.points_format, R.string.android_you_received_x_for_opening_the_app),
	WRITE_REVIEW(LoyaltyType.WRITE_REVIEW, LoyaltyStatus.COMPLETED, R.drawable.ic_pointslog_review, R.plurals.points_format, R.string.android_you_received_x_for_writing_a_review),
	ORDER(LoyaltyType.ORDER, LoyaltyStatus.COMPLETED, R.drawable.ic_pointslog_checkout, R.plurals.points_format, R.string.android_your_product_has_been_shipped_you_received_x),
	/**
	 * A REFUND entry, not an ORDER one, selects this constant.
	 */
	ORDER_CANCELLED(LoyaltyType.REFUND, LoyaltyStatus.COMPLETED, R.drawable.ic_pointslog_checkout, R.plurals.points_format, R.string.android_you_sent_back_a_product),

	/**
	 * Shares LoyaltyType.ORDER with ORDER and differs only by PENDING status; the mapper shows its
	 * amount without a sign.
	 */
	ORDER_PENDING(LoyaltyType.ORDER, LoyaltyStatus.PENDING, R.drawable.ic_pointslog_checkout, R.plurals.pending_points_format, R.string.android_you_have_x_pending_points_for_buying),

	OFFLINE_PURCHASE(LoyaltyType.OFFLINE_PURCHASE, LoyaltyStatus.COMPLETED, R.drawable.ic_pointslog_checkout, R.plurals.points_format, R.string.android_you_received_x_for_buying),
	POINTS_REDEEMED(LoyaltyType.POINTS_REDEEMED, LoyaltyStatus.COMPLETED, R.drawable.ic_list_icon_product, R.plurals.points_format, R.string.android_you_redeemed_x_points),
	MANAGER_CHANGE(LoyaltyType.MANAGER_CHANGE, LoyaltyStatus.COMPLETED, R.drawable.ic_list_icon_manager, R.plurals.points_format, R.string.android_your_balance_was_changed),

	CHECK_IN(LoyaltyType.CHECK_IN, LoyaltyStatus.COMPLETED, R.drawable.ic_notification_icon, R.plurals.points_format, R.string.you_received_x_points_for_checking_in),
	CHECKOUT(LoyaltyType.CHECKOUT, LoyaltyStatus.COMPLETED, R.drawable.ic_notification_icon, R.plurals.points_format, R.string.you_received_x_points_for_checking_out),
	/**
	 * Also left unsigned by the mapper, and formatted with its own plural resource.
	 */
	FIND_LOOT_BOX(LoyaltyType.FIND_LOOT_BOX, LoyaltyStatus.COMPLETED, R.drawable.loyalty_voucher_chest_icon, R.plurals.hidden_points_format, R.string.found_a_treasure);

	/**
	 * Both fields must be equal: an ORDER item with status PENDING matches ORDER_PENDING but not
	 * ORDER.
	 */
	fun matches(operation: LoyaltyHistoryItem) = status == operation.status && category == operation.type

}
