/*
 * Records a lootbox value with its place type, id and optional position.
 */
package com.zalvovik.data.cache.entity

data class LootboxEntity(
        var value: Int = 0,
        var placeType: Int = 0,
        var placeId: String = "",
        var placePosition: Int? = null
) {
    companion object
}
