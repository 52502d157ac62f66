/*
 * Receives taps on a whole order row and on its action button.
 */
package com.zalvovik.screen.orders.orders.view.action

interface OrderClickListener {
    fun onItemClick(order: OrderUiModel)
    fun onActionClick(order: OrderUiModel)
}
