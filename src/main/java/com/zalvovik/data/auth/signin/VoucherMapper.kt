/*
 * Converts a network voucher into a domain voucher shown only in the basket, or returns null when
 * it cannot be shown. The entity type must match one of three known strings and the promo code
 * must be non-blank, or map returns null.
 */
package com.zalvovik.data.auth.signin

import com.crashlytics.android.Crashlytics
import com.zalvovik.data.cloud.api.model.VoucherDto
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.DisplayPosition
import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.domain.model.VoucherType

class VoucherMapper : Mapper<VoucherDto, VoucherItem?>() {

    companion object

    public override fun map(item: VoucherDto): VoucherItem? {
        val type = when (item.entityType) {
            "invite-a-friend-sender" -> VoucherType.InviteFriendSender
            "invite-a-friend-receiver" -> VoucherType.InviteFriendReceiver
            "firstPurchase" -> VoucherType.FirstPurchase
            else -> null
        } ?: return null

        val promocode = item.promocode
        if (promocode.isNullOrBlank()) return null

        val message = item.payload?.get("message") ?: ""
        // An unrecognised discount type is reported to Crashlytics as a non-fatal exception and
        // then treated as a percentage instead of being rejected.
        val isPercent = when (item.discountType) {
            "fix" -> false
            "percent" -> true
            else -> {
                Crashlytics.logException(IllegalArgumentException("Unknown voucher's discount type=${item.discountType}"))
                true
            }
        }
        val img = item.payload?.get("img")
        // For example, a discountValue of 10 gives "10%" for percent and "€10" for fix. A missing
        // payload or message becomes an empty string.
        return VoucherItem(
            type = type,
            displayPositions = setOf(DisplayPosition.Basket),
            discountValue = if (isPercent)
                "${item.discountValue}%"
            else
                "€${item.discountValue}",
            message = message.toString(),
            img = img?.toString(),
            promoCodeValue = promocode,
            isPercent = isPercent
        )
    }
}
