/*
 * Command holding an optional AddressMode, which may be null.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command
import com.zalvovik.screen.address.AddressMode

data class GoToAddressCmd(
    val mode: AddressMode?
) : Command()
