/*
 * Holds an Android Context and a fixed content URI for an experiments path, and implements
 * PlaceholderCache without adding methods.
 */
package com.zalvovik.data.cache.impl

import android.content.Context
import android.net.Uri
import com.zalvovik.data.cache.store.PlaceholderCache

class ExperimentsProvider(private val context: Context) : PlaceholderCache {
    companion object {
        /**
         * Parsed once, when the companion object is initialized.
         */
        private val CONTENT_URI: Uri =
            Uri.parse("content://com.zalvovik.companion.provider/experiments")
    }
}
