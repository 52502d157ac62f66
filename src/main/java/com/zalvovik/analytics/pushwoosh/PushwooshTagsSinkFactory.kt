/*
 * Hands out tag batches for Pushwoosh, each one writing through to the shared raw preferences.
 */
package com.zalvovik.analytics.pushwoosh

import com.zalvovik.tagging.batch.TagBatch
import com.zalvovik.tagging.batch.TagBatchSource
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.preferences.TypedPreferences

/**
 * Creates Tag loggers for Pushwoosh server.
 **/
class PushwooshTagsSinkFactory(private val userPreferences: SessionStore,
                               private val rawPrefs: TypedPreferences) : TagBatchSource {

    /**
     * Each call builds a new sink, so separate batches never share a builder and each batch starts
     * enabled.
     */
    override fun beginBatch(): TagBatch = PushwooshTagsSink(rawPrefs)
}
