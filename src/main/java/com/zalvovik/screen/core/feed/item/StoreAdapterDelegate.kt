/*
 * Shows the chosen store as one feed row: any String item in the list is taken as the store name,
 * and tapping the row calls the optional callback with no arguments.
 */
package com.zalvovik.screen.core.feed.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate

class StoreAdapterDelegate(
    private val onItemClick: (() -> Unit)? = null
) : BaseAdapterDelegate<String, StoreViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is String
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        StoreViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_store_in_feed,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: StoreViewHolder, item: String, context: Context) {
        // A blank name, whether empty or whitespace only, shows the choose-my-store prompt
        // instead.
        holder.storeNameView.text =
            item.ifBlank { context.getString(R.string.choose_my_store) }
        holder.itemView.setOnClickListener {
            onItemClick?.invoke()
        }
    }
}
