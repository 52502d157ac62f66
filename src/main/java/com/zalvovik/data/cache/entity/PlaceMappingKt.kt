/*
 * Converts lootbox items between their cache and domain forms, mapping only feed places and
 * throwing for any other kind.
 */
package com.zalvovik.data.cache.entity

import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.model.lootbox.LootboxItem

// Place type 1 is the only stored kind of place: a feed place.
fun LootboxEntity.toDomain(): LootboxItem {
    return when (placeType) {
        1 -> LootboxItem(
            value = value,
            place = FeedLootboxPlace(
                feedId = placeId,
                position = placePosition
            )
        )
        else -> throw IllegalArgumentException("Unknown place type")
    }
}

fun LootboxItem.toCache(): LootboxEntity {
    return when (val currentPlace = place) {
        is FeedLootboxPlace -> LootboxEntity(
            value = value,
            placeType = 1,
            placeId = currentPlace.feedId,
            placePosition = currentPlace.position
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
