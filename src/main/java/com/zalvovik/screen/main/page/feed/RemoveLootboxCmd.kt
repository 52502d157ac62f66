/*
 * Command naming the category whose lootbox is to be removed.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command

data class RemoveLootboxCmd(val categoryId: String) : Command()
