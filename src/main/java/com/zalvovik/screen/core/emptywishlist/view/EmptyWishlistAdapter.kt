/*
 * Supplies the list row shown when the wishlist has no items. It matches only items equal to
 * EmptyWishlistItem, inflates item_empty_wishlist into an EmptyWishlistViewHolder and binds
 * nothing, so the row's content comes entirely from the layout.
 */
package com.zalvovik.screen.core.emptywishlist.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.adapter.components.emptywishlist.model.EmptyWishlistItem

class EmptyWishlistAdapter : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any, context: Context) {
        // The casts throw ClassCastException unless the holder came from this delegate's
        // onCreateViewHolder and the item passed canHandleItem.
        bindViewHolder(viewHolder as EmptyWishlistViewHolder, item as EmptyWishlistItem, context)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context, parent)
    }

    internal fun inflateViewHolder(context: Context, parent: ViewGroup) : EmptyWishlistViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.item_empty_wishlist, parent, false)
        return EmptyWishlistViewHolder(view)
    }

    override fun canHandleItem(item: Any): Boolean {
        return item == EmptyWishlistItem
    }

    fun bindViewHolder(holder: EmptyWishlistViewHolder, item: EmptyWishlistItem, context: Context) {}
}
