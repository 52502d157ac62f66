/*
 * Pairs an integer value with the place where the lootbox sits.
 */
package com.zalvovik.domain.model.lootbox

data class LootboxItem(
    val value: Int,
    val place: LootboxPlace
)
