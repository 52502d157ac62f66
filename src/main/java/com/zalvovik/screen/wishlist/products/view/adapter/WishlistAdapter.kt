/*
 * Adapter delegate that inflates and binds wishlist product cells in a list that mixes several row
 * types. canHandleItem accepts only WishlistModelItem, and the casts in onBindViewHolder assume
 * only such items and their own holders reach it. Taps on a cell or its like icon are passed, with
 * the bound item, to the two listeners given at construction.
 */
package com.zalvovik.screen.wishlist.products.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.setImageUri

class WishlistAdapter(
        private val itemClickListener: WishlistItemClickListener,
        private val likeClickListener: WishlistLikeClickListener
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindViewHolder(holder as WishlistViewHolder, item as WishlistModelItem, context)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = inflateViewHolder(context, parent)

    override fun canHandleItem(item: Any): Boolean = item is WishlistModelItem

    fun inflateViewHolder(context: Context, parent: ViewGroup): WishlistViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_favorites, parent, false)
        return WishlistViewHolder(view)
    }

    /**
     * Every field and both click listeners are set on each bind, because a recycled holder still
     * carries the previous item's text, image and listeners. Each lambda captures this call's
     * item, so a tap reports the item currently shown.
     */
    fun bindViewHolder(holder: WishlistViewHolder, item: WishlistModelItem, context: Context) {
        holder.title.text = item.title
        holder.likeIcon.setOnClickListener { likeClickListener.onLikeClick(item) }
        holder.image.setImageUri(item.imageUrl)
        holder.dealOfTheHour.setDealEndDate(item.dealEndDate)
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(item) }
        // The badge shows only when the item's price has decreased, and is hidden otherwise.
        holder.badge.setVisible(item.isPriceDecreased)
    }
}
