/*
 * Buffers user tags for Pushwoosh in a TagsBundle builder. While enabled, it also copies each tag
 * into the typed preferences as the tag is put. The Pushwoosh builder receives every tag whatever
 * the flag says. Only flush sends the tags, all in one sendTags call. setEnabled affects only the
 * puts made after it.
 */
package com.zalvovik.analytics.pushwoosh

import com.zalvovik.tagging.batch.TagBatch
import com.zalvovik.domain.preferences.TypedPreferences
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import java.util.Date

/**
 * Logs all tags to the Pushwoosh server.
 **/
class PushwooshTagsSink(private val rawPrefs: TypedPreferences) : TagBatch {

    private val tagsBuilder = TagsBundle.Builder()
    // When enabled, every tag is also stored in the local preferences
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun putInt(key: String, value: Int) {
        if (enabled)
            rawPrefs.putInt2(key, value)
        tagsBuilder.putInt(key, value)
    }

    override fun putString(key: String, value: String) {
        if (enabled)
            rawPrefs.putString4(key, value)
        tagsBuilder.putString(key, value)
    }

    override fun putDate(key: String, value: Date) {
        if (enabled)
            // The java.util.Date is wrapped in a Joda DateTime for putDateTime, while the bundle
            // keeps the Date itself.
            rawPrefs.putDateTime(key, org.joda.time.DateTime(value))
        tagsBuilder.putDate(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        if (enabled)
            rawPrefs.putBoolean2(key, value)
        tagsBuilder.putBoolean(key, value)
    }

    override fun flush() {
        Pushwoosh.getInstance().sendTags(tagsBuilder.build())
    }
}
