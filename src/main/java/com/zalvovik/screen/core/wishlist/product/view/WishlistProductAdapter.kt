/*
 * Shows one wishlist product per LoyaltyWishlistProductUiModel. Unlike the equality checks of the
 * other delegates, canHandleItem matches by type, so every instance qualifies. Rows inflate
 * item_wishlist_points_product into a WishlistProductViewHolder. Binding fills the image, name and
 * price from the model's prepared strings and routes row and like-icon clicks, with the underlying
 * WishlistModelItem, to the two constructor callbacks.
 */
package com.zalvovik.screen.core.wishlist.product.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.wishlist.product.model.LoyaltyWishlistProductUiModel
import com.zalvovik.utils.setImageUri

class WishlistProductAdapter(private val clickListener: (WishlistModelItem) -> Unit, private val likeClickListener: (WishlistModelItem, id: String) -> Unit) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindViewHolder(holder as WishlistProductViewHolder, item as LoyaltyWishlistProductUiModel, context)
    }

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context, group)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): WishlistProductViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wishlist_points_product, parent, false)
        return WishlistProductViewHolder(view)
    }

    fun bindViewHolder(holder: WishlistProductViewHolder, item: LoyaltyWishlistProductUiModel, context: Context) {
        // Listeners are set on each bind so that a recycled holder reports the item it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener { clickListener(item.item)  }
        holder.likeIcon.setOnClickListener{ likeClickListener(item.item, item.item.id) }
        holder.productImage.setImageUri(item.image)
        holder.productName.text = item.name
        holder.productPrice.text = item.price
    }

    override fun canHandleItem(item: Any): Boolean {
        return item is LoyaltyWishlistProductUiModel
    }
}
