package com.zalvovik.screen.core.delegates.impl.feed.adapter

import com.zalvovik.screen.core.adapter.AdapterDelegate
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.feed.item.LootboxAdapterDelegate

/**
 * The feed's lootbox row (a spinner while it loads) under the name the feed page imports.
 */
class LoadingDelegate(listener: Listener) : AdapterDelegate by LootboxAdapterDelegate(
    object : LootboxAdapterDelegate.LootboxClickListener {
        override fun onLootboxClicked(item: LootboxFeedUiModel) = listener.onLootboxOpened(item)
    },
) {
    interface Listener {
        fun onLootboxOpened(lootbox: LootboxFeedUiModel)
    }
}
