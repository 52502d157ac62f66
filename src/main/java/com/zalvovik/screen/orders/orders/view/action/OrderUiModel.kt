/*
 * Holds display-ready values for one order row. The order field keeps the domain item for receipt
 * clicks, and the defaults give no action button, no header and a visible divider.
 */
package com.zalvovik.screen.orders.orders.view.action

import com.zalvovik.domain.model.OrderItem

data class OrderUiModel(
    val order: OrderItem,
    val id: String,
    val orderButtonStatus: ButtonStatus = ButtonStatus.NONE,
    val formattedDate: String?,
    val formattedPrice: String?,
    val orderStatus: String?,
    val imageUrl: String?,
    val productName: String?,
    val formattedTime: String?,
    val transactionQuantity: Int,
    val hasHeader: Boolean = false,
    val hasDivider: Boolean = true
)
