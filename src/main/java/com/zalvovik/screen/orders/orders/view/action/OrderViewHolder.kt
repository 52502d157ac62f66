/*
 * Looks up every view of an item_order row once, when the holder is constructed, so each bind
 * reuses these references instead of searching the view tree. The fields fall into three groups
 * used by OrderAdapterDelegate: the product body with its divider and action button, the header
 * with the date, time, order count and receipt controls, and the two container layouts whose
 * visibility switches the header and button areas.
 */
package com.zalvovik.screen.orders.orders.view.action

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: SimpleDraweeView = itemView.findViewById(R.id.item_order_image)
    val statusText: TextView = itemView.findViewById(R.id.item_order_status)
    val priceText: TextView = itemView.findViewById(R.id.item_order_price)
    val productNameText: TextView = itemView.findViewById(R.id.tvProductName)
    val divider: View = itemView.findViewById(R.id.divider)
    val actionButton: TextView = itemView.findViewById(R.id.item_order_button)

    val dateText: TextView = itemView.findViewById(R.id.orderCreatedDate)
    val timeText: TextView = itemView.findViewById(R.id.tvOrderCreatedTime)
    val ordersCountText: TextView = itemView.findViewById(R.id.tvOrdersCount)
    val receiptIcon: ImageView = itemView.findViewById(R.id.ivReceipt)
    val receiptButton: View = itemView.findViewById(R.id.vReceiptButton)

    val headerLayout: View = itemView.findViewById(R.id.headerLayout)
    val buttonLayout: View = itemView.findViewById(R.id.buttonLayout)
}
