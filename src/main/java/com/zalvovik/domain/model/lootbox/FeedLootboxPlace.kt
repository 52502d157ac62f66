/*
 * Places a lootbox in a feed by id, with an optional position that defaults to null.
 */
package com.zalvovik.domain.model.lootbox

data class FeedLootboxPlace(
    val feedId: String,
    val position: Int? = null
): LootboxPlace()
