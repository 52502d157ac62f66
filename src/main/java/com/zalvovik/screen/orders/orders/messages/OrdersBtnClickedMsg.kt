/*
 * Message carrying the UI model of the order whose button was clicked.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Message
import com.zalvovik.screen.orders.orders.view.action.OrderUiModel

data class OrdersBtnClickedMsg(
	val order: OrderUiModel
) : Message()
