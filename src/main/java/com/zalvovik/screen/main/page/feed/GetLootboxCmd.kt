/*
 * Command carrying a category id and page count for fetching a lootbox.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command

data class GetLootboxCmd(
    val categoryId: String,
    val totalPages: Int
) : Command()
