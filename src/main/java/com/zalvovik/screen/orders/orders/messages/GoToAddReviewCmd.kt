/*
 * Command carrying the names plus the order and product ids used to open review entry.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Command

data class GoToAddReviewCmd(
	val firstName: String,
	val lastName: String,
	val id: String,
	val productId: String
) : Command()
