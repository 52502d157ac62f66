/*
 * Sealed base for where a lootbox can be placed, such as a feed.
 */
package com.zalvovik.domain.model.lootbox

sealed class LootboxPlace
