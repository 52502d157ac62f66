package com.zalvovik.domain.model.badge

/**
 * An assignment that carries a message to show; a voucher one blocks the start until it is
 * acknowledged.
 */
class PromoBadge(val text: String, val isVoucher: Boolean) : BadgeSource()
