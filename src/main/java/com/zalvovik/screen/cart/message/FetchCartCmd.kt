/*
 * Command holding one boolean, isInStoreMode, and compared by value.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class FetchCartCmd(val isInStoreMode: Boolean) : Command()
