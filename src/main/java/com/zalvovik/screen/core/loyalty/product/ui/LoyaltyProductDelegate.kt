/*
 * Renders LoyaltyProductUiModel items. canHandleItem selects them, and onCreateViewHolder inflates
 * item_loyalty_product. bindProduct fills in the image, name and price and sends row clicks to the
 * constructor's clickListener.
 */
package com.zalvovik.screen.core.loyalty.product.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.utils.setImageUri

class LoyaltyProductDelegate(
        private val clickListener: (FeedItem, Int) -> Unit
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun canHandleItem(item: Any) = item is LoyaltyProductUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
            inflateViewHolder(context, parent)

    /**
     * The casts assume only items accepted by canHandleItem and holders made here arrive at this
     * delegate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindProduct(holder as LoyaltyProductViewHolder, item as LoyaltyProductUiModel, context)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): LoyaltyProductViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.item_loyalty_product, parent, false)
        return LoyaltyProductViewHolder(viewHolder)
    }

    fun bindProduct(holder: LoyaltyProductViewHolder, item: LoyaltyProductUiModel, context: Context) {
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION while the holder is being removed.
            clickListener(item.feedItem, holder.adapterPosition)
        }
        holder.productImage.setImageUri(item.image)
        holder.productName.text = item.name
        holder.productPrice.text = item.price
    }
}
