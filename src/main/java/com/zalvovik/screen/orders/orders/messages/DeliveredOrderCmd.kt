/*
 * Command carrying the id of an order to mark as delivered.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Command

data class DeliveredOrderCmd(
	val id: String
) : Command()
