/*
 * Turns a lootbox item placed in a feed into its feed UI model.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.model.lootbox.LootboxItem

class LootboxFeedMapper {

    fun map(lootboxItem: LootboxItem): LootboxFeedUiModel {
        // Only FeedLootboxPlace is handled. A null position becomes 0, and every new model starts
        // with loading off.
        return when (val place = lootboxItem.place) {
            is FeedLootboxPlace -> LootboxFeedUiModel(
                feedId = place.feedId,
                value = lootboxItem.value,
                position = place.position ?: 0,
                isLoading = false,
            )
        }
    }
}
