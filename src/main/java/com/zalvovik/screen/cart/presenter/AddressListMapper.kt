/*
 * Wraps a list of address items, unchanged, in a UserAddressesReceivedMsg so a stream can emit it
 * as a message.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.screen.cart.message.UserAddressesReceivedMsg
import io.reactivex.functions.Function

object AddressListMapper : Function<List<AddressItem>, UserAddressesReceivedMsg> {
    override fun apply(it: List<AddressItem>): UserAddressesReceivedMsg = UserAddressesReceivedMsg(it)
}
