package com.zalvovik.screen.loading

import com.zalvovik.screen.core.ResourceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Manages rotation of loading messages with configurable timing.
 * Displays messages at periodic intervals and hides them after a delay.
 */
class MessageRotator(
    private val resourceManager: ResourceManager,
    private val config: MessagesConfig
) {
    
    /**
     * Creates a rotating message stream based on the configuration.
     * Messages rotate at specified intervals and are hidden after a delay.
     */
    fun messageStream(): Observable<String> {
        // Strings are resolved once when the stream is built, not on every tick.
        val messages = resolveMessages(config.messageIds).toList()
        
        // Ticks count 0, 1, 2… starting after initialDelay and repeat every period.
        return Observable.interval(config.initialDelay, config.period, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(IndexMapper(messages))
            .map(MessageMapper(messages))
            .switchMap(this::addHideEvent)
            .observeOn(AndroidSchedulers.mainThread())
    }
    
    /**
     * Resolves message resource IDs to actual strings.
     */
    private fun resolveMessages(messageIds: Array<Int>): List<String> {
        return messageIds.map { resourceId ->
            resourceManager.getString(resourceId)
        }
    }
    
    /**
     * Adds a hide event after the configured delay.
     * First emits the message, then emits empty string after delay.
     */
    private fun addHideEvent(message: String): Observable<String> {
        return Observable.just(message)
            .concatWith(Observable.timer(config.hideDelay, TimeUnit.MILLISECONDS)
                .map { TEXT_HIDE }
            )
    }
    
    /**
     * Maps time ticks to message indexes with rotation.
     */
    private class IndexMapper(private val messages: List<String>) : Function<Long, Int> {
        override fun apply(tick: Long): Int {
            // This wraps around: with six messages, tick 7 maps to index 1. An empty list throws
            // ArithmeticException.
            return tick.toInt() % messages.size
        }
    }
    
    /**
     * Maps message indexes to actual message strings.
     */
    private class MessageMapper(private val messages: List<String>) : Function<Int, String> {
        override fun apply(index: Int): String {
            // The index is always in range because IndexMapper reduces it modulo the same list's
            // size.
            return messages[index]
        }
    }

    companion object {
        /**
         * Observers read this value as hide, so a message resolving to it would look like a hide.
         */
        private const val TEXT_HIDE = ""
    }
}
