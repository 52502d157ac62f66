/*
 * Voucher kinds that a VoucherItem stores in its type field.
 */
package com.zalvovik.domain.model

enum class VoucherType {
    Undefined,
    FirstPurchase,
    Timer,
    InviteFriendSender,
    InviteFriendReceiver,
    CustomPromocode
}
