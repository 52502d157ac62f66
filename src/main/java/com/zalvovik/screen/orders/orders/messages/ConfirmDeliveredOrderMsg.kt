/*
 * Message asking to confirm that an order was delivered; its order id may be null.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Message

data class ConfirmDeliveredOrderMsg(
	val orderId: String?
) : Message()
