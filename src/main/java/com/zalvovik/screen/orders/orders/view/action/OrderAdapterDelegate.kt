/*
 * Renders order rows in a RecyclerView. The delegate accepts only OrderUiModel items, inflates
 * item_order into an OrderViewHolder and then binds the text fields, the action button style and
 * the optional header. Taps on the row and on the action button go to the OrderClickListener. Taps
 * on the receipt button go to receiptClickListener, which is only attached for offline orders that
 * are shown with a header.
 */
package com.zalvovik.screen.orders.orders.view.action

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.setImageUri
import com.zalvovik.utils.setStartDrawable

class OrderAdapterDelegate(
    val listener: OrderClickListener,
    val receiptClickListener: (OrderItem) -> Unit
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * The casts are unchecked and depend on canHandleItem having sent only OrderUiModel items to
     * this delegate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindItem(holder as OrderViewHolder, item as OrderUiModel, context)
    }

    override fun canHandleItem(item: Any): Boolean = item is OrderUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context, parent)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): OrderViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_order, parent, false)
        return OrderViewHolder(itemView)
    }

    fun bindItem(holder: OrderViewHolder, item: OrderUiModel, context: Context) {
        // Holders are recycled, so the listeners are set again on every bind and each closure
        // captures the item being bound now.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.actionButton.setOnClickListener { listener.onActionClick(item) }

        holder.statusText.text = item.orderStatus
        holder.priceText.text = item.formattedPrice
        holder.thumbnail.setImageUri(item.imageUrl)
        holder.productNameText.text = item.productName

        // Every branch sets the button layout's visibility, so a reused holder does not keep the
        // previous row's button state; for example, NONE hides the whole layout.
        when (item.orderButtonStatus) {
            ButtonStatus.NONE -> {
                holder.buttonLayout.hide()
            }
            ButtonStatus.WRITE_REVIEW -> {
                holder.actionButton.setBackgroundResource(R.drawable.btn_states)
                holder.actionButton.setText(R.string.write_a_review)
                holder.buttonLayout.setVisible()
            }
            ButtonStatus.CONFIRM_DELIVERY -> {
                holder.actionButton.setBackgroundResource(R.drawable.btn_states)
                holder.actionButton.setText(R.string.delivery_confirmation)
                holder.buttonLayout.setVisible()
            }
            ButtonStatus.TRACKING -> {
                holder.actionButton.setText(R.string.toolbar_title_tracking)
                holder.actionButton.setBackgroundResource(R.drawable.btn_with_borders)
                holder.buttonLayout.setVisible()
            }
        }

        // Only header rows fill in the date, time and order count. Both branches that are not
        // offline disable the receipt button, so a reused holder cannot fire a stale receipt
        // click.
        if (item.hasHeader) {
            holder.dateText.text = item.formattedDate
            holder.timeText.text = item.formattedTime
            holder.ordersCountText.text =
                context.getString(R.string.orders, item.transactionQuantity)

            // An offline order gets a store icon on the time text and an enabled receipt button.
            // The else branch clears both so that a reused holder starts clean.
            if (item.order.isOffline) {
                holder.receiptButton.setOnClickListener { receiptClickListener(item.order) }
                holder.receiptButton.isEnabled = true
                holder.timeText.setStartDrawable(ContextCompat.getDrawable(context, R.drawable.store_ic))
                holder.receiptIcon.setVisible()
            } else {
                holder.receiptButton.setOnClickListener(null)
                holder.receiptButton.isEnabled = false
                holder.receiptIcon.hide()
                holder.timeText.setStartDrawable(null)
            }

            holder.headerLayout.setVisible()
        } else {
            holder.receiptButton.setOnClickListener(null)
            holder.receiptButton.isEnabled = false
            holder.headerLayout.hide()
        }

        // hasDivider defaults to true, so every row shows a divider unless its model turns it off.
        holder.divider.setVisible(item.hasDivider)
    }
}
