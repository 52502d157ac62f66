package com.zalvovik.screen.main.page.feed

/**
 * The points earned from a lootbox; FeedPageReducer removes the lootbox and shows the congrats
 * dialog with them.
 */
typealias LootboxEarnedMsg = PageIndexCmd
