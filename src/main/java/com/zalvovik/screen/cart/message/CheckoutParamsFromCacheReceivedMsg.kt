/*
 * Message pairing a nullable AddressItem with a hasPayment flag; the address may be null whatever
 * the flag holds.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.elm.Message

data class CheckoutParamsFromCacheReceivedMsg(
    val address: AddressItem?,
    val hasPayment: Boolean
) : Message()
