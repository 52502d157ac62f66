/*
 * Stateless singleton command with no payload, so every use shares one instance.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object CartDismissCmd : Command()
