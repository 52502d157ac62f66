/*
 * Command holding an optional AddressEntryPoint in a field named mode.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command
import com.zalvovik.screen.address.AddressEntryPoint

data class GoToAddressListCmd(
    val mode: AddressEntryPoint?
) : Command()
