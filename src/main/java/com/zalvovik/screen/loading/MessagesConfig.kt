package com.zalvovik.screen.loading

/**
 * Configuration for message rotation timing and content.
 */
interface MessagesConfig {
    /**
     * Must be non-empty, because rotation takes the tick modulo its size. Times are in
     * milliseconds.
     */
    val messageIds: Array<Int>
    val initialDelay: Long
    val period: Long
    val hideDelay: Long
}
