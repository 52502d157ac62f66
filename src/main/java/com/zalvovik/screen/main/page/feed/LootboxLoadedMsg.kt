package com.zalvovik.screen.main.page.feed

/**
 * The rolled lootbox coming back from GetLootboxCmd; FeedPageReducer shows it.
 */
typealias LootboxLoadedMsg = OpenLootboxCmd
