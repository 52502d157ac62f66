/*
 * Shows a paged feed as one flat indexed list: products mixed with banners and an optional lootbox
 * card, with a spinner or retry button at the end. Banner positions and the total count are fixed
 * when the list is built. getItem maps an index to one of these: a banner, the lootbox, the
 * trailing control, or a product. For a product, the index is shifted back by the number of
 * inserted cards before it.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.button.model.ButtonItem
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.spinner.model.SpinnerItem
import com.zalvovik.screen.core.positioner.Positioner

open class FeedItemList(
    private val products: List<ProductItem> = emptyList(),
    private val banners: List<Pair<BannerUiModel, Int>> = emptyList(),
    private val lootboxItem: LootboxFeedUiModel? = null,
    private val showSpinner: Boolean = false,
    private val showRetry: Boolean = false
) : Positioner<Any> {

    /**
     * Without products no banners are placed.
     */
    private val items = if (products.isEmpty()) {
        emptyList()
    } else {
        // After sorting by requested value, each banner lands at value*2 minus its rank. For
        // example, values 1 and 3 give positions 2 and 5. Then each placed position is checked
        // against the product count plus its rank.
        banners
            .sortedBy { it.second }
            .mapIndexed { index, pair ->
                pair.first to pair.second * 2 - index
            }
            // Drop banners that would fall beyond the loaded products
            .filterIndexed { index, pair -> pair.second <= products.size + index }
    }

    /**
     * The lootbox counts only when its position falls within the products plus the placed banners.
     */
    private val size = products.size + items.size + (if (showSpinner) 1 else 0) + (if (showRetry) 1 else 0) +
        (if (lootboxItem != null && lootboxItem.position <= products.size + items.size) 1 else 0)
    private val lastIndex = size - 1

    override fun getItem(i: Int): Any {
        // Banners and the lootbox are checked before the trailing controls, so they win if they
        // share the last index.
        return findBannerAt(i)
            ?: lootboxItemAt(i)
            ?: when {
                // When both flags are set, retry takes the last index.
                i == lastIndex && showRetry ->
                    ButtonItem
                i == lastIndex && showSpinner ->
                    SpinnerItem
                i > lastIndex ->
                    throw IllegalArgumentException(
                        """
                            |No item at position $i.
                            |Size is $size.
                            |Products: ${products.size}.
                            |Displayed banners: ${items.size}.
                            |Spinner: $showSpinner.
                            |Retry: $showRetry
                            |""".trimMargin()
                    )
                else -> products[i - bannerOffsetAt(i)]
            }
    }

    override val count: Int get() = size

    /**
     * Counts the banners and the lootbox that sit before index i. With five products and one
     * banner at 2, index 3 subtracts 1 and reads products[2].
     */
    private fun bannerOffsetAt(i: Int): Int {
        var count = 0

        for (item in items) {
            if (item.second < i)
                count++
        }
        return count + if (lootboxItem != null && lootboxItem.position < i) 1 else 0
    }

    private fun findBannerAt(i: Int): BannerUiModel? {
        return items.find { it.second == i }?.first
    }

    private fun lootboxItemAt(i: Int): LootboxFeedUiModel? {
        return lootboxItem?.takeIf { it.position == i }
    }
}
