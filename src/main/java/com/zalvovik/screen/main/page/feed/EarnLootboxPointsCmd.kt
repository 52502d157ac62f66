/*
 * Command carrying a lootbox point value, category id and impression source.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command
import com.zalvovik.screen.product.model.ProductSource

data class EarnLootboxPointsCmd(
    val value: Int,
    val categoryId: String,
    val impressionSource: ProductSource
) : Command()
