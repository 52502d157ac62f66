/*
 * Pairs a voucher with its apply-button state, applied flag and optional expiry label.
 */
package com.zalvovik.screen.cart.view.voucher

import com.zalvovik.domain.model.VoucherItem

data class VoucherUiModel(val voucher: VoucherItem, val isApplyEnabled: Boolean, val validTill: String? = null, val isApplied: Boolean)
