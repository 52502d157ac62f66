/*
 * Value-compared message carrying a list of AddressItem domain models.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.elm.Message

data class UserAddressesReceivedMsg(
    val addresses: List<AddressItem>
) : Message()
