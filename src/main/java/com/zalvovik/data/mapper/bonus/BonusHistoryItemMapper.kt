/*
 * Converts backend bonus-history records into domain loyalty history items and drops any record
 * whose operation or status string is not recognised. mapAll passes each DTO to mapItem and keeps
 * only the non-null results, so the output list can be shorter than the input. The image is
 * converted by the injected ImageMapper, and a blank basket id becomes null.
 */
package com.zalvovik.data.mapper.bonus

import com.zalvovik.data.auth.profile.ImageMapper
import com.zalvovik.data.cloud.api.model.BonusHistoryItemDto
import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyStatus
import com.zalvovik.domain.model.loyalty.LoyaltyType

class BonusHistoryItemMapper(
    private val imageUrlTemplateDtoToItemMapper: ImageMapper
) {
    /**
     * Order is kept, but rejected records are skipped: three DTOs whose operations are "order",
     * "unknown" and "refund" give two items.
     */
    fun mapAll(items: List<BonusHistoryItemDto>): List<LoyaltyHistoryItem> =
        items.mapNotNull(::mapItem)

    fun mapItem(dto: BonusHistoryItemDto): LoyaltyHistoryItem? {
        // Any operation outside the known set returns null here, and mapAll then drops the whole
        // record.
        val operation = dto.operation.toOperation() ?: return null
        // The status is checked only after the operation; either failing check rejects the item.
        val status = dto.status.toStatus() ?: return null
        return LoyaltyHistoryItem(
            type = operation,
            status = status,
            points = dto.points,
            date = dto.date,
            image = dto.payload?.image?.let(imageUrlTemplateDtoToItemMapper::map),
            basketId = dto.payload?.basketId?.takeIf(String::isNotBlank)
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Order" is rejected. Note that "purchase" means
     * points redeemed, not an order.
     */
    private fun String.toOperation(): LoyaltyType? = when (this) {
        "registration" -> LoyaltyType.REGISTRATION
        "open_app" -> LoyaltyType.OPEN_APP
        "check_in" -> LoyaltyType.CHECK_IN
        "order" -> LoyaltyType.ORDER
        "check_out" -> LoyaltyType.CHECKOUT
        "find_loot_box" -> LoyaltyType.FIND_LOOT_BOX
        "purchase" -> LoyaltyType.POINTS_REDEEMED
        "order_offline" -> LoyaltyType.OFFLINE_PURCHASE
        "change_balance_by_manager" -> LoyaltyType.MANAGER_CHANGE
        "review" -> LoyaltyType.WRITE_REVIEW
        "refund" -> LoyaltyType.REFUND
        else -> null
    }

    /**
     * Only these three statuses are accepted; any other value rejects the record.
     */
    private fun String.toStatus(): LoyaltyStatus? = when (this) {
        "completed" -> LoyaltyStatus.COMPLETED
        "pending" -> LoyaltyStatus.PENDING
        "canceled" -> LoyaltyStatus.CANCELED
        else -> null
    }
}
