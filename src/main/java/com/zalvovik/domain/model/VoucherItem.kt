/*
 * Voucher record whose period and timeLeft are var and can change after construction, which also
 * changes its equals and hashCode.
 */
package com.zalvovik.domain.model

data class VoucherItem(
    val type: VoucherType,
    val displayPositions: Set<DisplayPosition>,
    val discountValue: String? = null,
    val message: String? = null,
    var period: String? = null,
    val img: String? = null,
    val promoCodeId: String? = null,
    val promoCodeValue: String,
    var timeLeft: Long? = null,
    val isPercent: Boolean
)
