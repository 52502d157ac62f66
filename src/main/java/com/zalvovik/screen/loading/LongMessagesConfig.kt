/*
 * Timing and message set for the longer loading screen: six messages, the first shown after 1000
 * ms, rotating every 2000 ms, each hidden 1200 ms after it appears.
 */
package com.zalvovik.screen.loading

import com.zalvovik.R

/**
 * Loading messages shown while products and offers are prepared.
 */
object LongMessagesConfig : MessagesConfig {
    
    override val messageIds: Array<Int> = arrayOf(
        R.string.finding_lowest_prices,
        R.string.discovering_exciting_products,
        R.string.preparing_the_best_deals_in_the_world,
        R.string.adding_new_offers,
        R.string.creating_product_overview,
        R.string.personalizing_shopping_experience
    )
    
    override val initialDelay: Long = 1000L
    override val period: Long = 2000L
    override val hideDelay: Long = 1200L
}
