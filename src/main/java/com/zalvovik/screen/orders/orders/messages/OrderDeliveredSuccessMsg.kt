/*
 * Message reporting that the order with this id was marked delivered.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Message

data class OrderDeliveredSuccessMsg(
	val orderId: String
) : Message()
