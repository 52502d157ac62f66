package com.zalvovik.screen.core.delegates.feed.product.adapter

import com.zalvovik.screen.core.adapter.AdapterDelegate
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.feed.item.LootboxAdapterDelegate

/**
 * The feed's lootbox row for a screen that listens for a loaded lootbox being opened.
 */
class LootboxDelegate(listener: Listener) : AdapterDelegate by LootboxAdapterDelegate(
    object : LootboxAdapterDelegate.LootboxClickListener {
        override fun onLootboxClicked(item: LootboxFeedUiModel) = listener.onLootboxOpened(item)
    },
) {
    interface Listener {
        fun onLootboxOpened(lootbox: LootboxFeedUiModel)
    }
}
