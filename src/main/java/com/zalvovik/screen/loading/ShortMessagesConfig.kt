/*
 * Three-message set for payment loading, shown at once and rotated every 2000 ms; the first id is
 * listed twice, so that text shows on two consecutive ticks.
 */
package com.zalvovik.screen.loading

import com.zalvovik.R

/**
 * Loading messages shown while payment information is processed.
 */
object ShortMessagesConfig : MessagesConfig {
    
    override val messageIds: Array<Int> = arrayOf(
        R.string.receiving_payment_info,
        R.string.receiving_payment_info,
        R.string.informing_merchants
    )
    
    override val initialDelay: Long = 0L
    override val period: Long = 2000L
    override val hideDelay: Long = 1200L
}
