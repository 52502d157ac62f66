/*
 * Binds loot box feed entries into a RecyclerView through the shared delegate base: canHandleItem
 * picks LootboxFeedUiModel items, onCreateViewHolder inflates the lootbox_item row, and
 * onBindViewHolder switches between image and spinner by isLoading and wires taps to the supplied
 * listener.
 */
package com.zalvovik.screen.core.feed.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.view.setVisible

class LootboxAdapterDelegate(private val clickListener: LootboxClickListener) :
    BaseAdapterDelegate<LootboxFeedUiModel, LootboxViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is LootboxFeedUiModel
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        LootboxViewHolder(LayoutInflater.from(context).inflate(R.layout.lootbox_item, parent, false))

    override fun onBindViewHolder(holder: LootboxViewHolder, item: LootboxFeedUiModel, context: Context) {
        holder.imageView.setVisible(!item.isLoading)
        holder.progressBar.setVisible(item.isLoading)
        // Holders are reused, so the loading branch clears the listener; otherwise a recycled row
        // could still report a tap for an earlier item.
        if (!item.isLoading) {
            holder.itemView.setOnClickListener { clickListener.onLootboxClicked(item) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    interface LootboxClickListener {
        fun onLootboxClicked(item: LootboxFeedUiModel)
    }
}
