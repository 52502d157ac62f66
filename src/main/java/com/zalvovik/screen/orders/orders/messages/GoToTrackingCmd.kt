/*
 * Command carrying the id of the order whose tracking should open.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Command

data class GoToTrackingCmd(
	val id: String
) : Command()
