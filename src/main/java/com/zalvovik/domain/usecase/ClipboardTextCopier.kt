package com.zalvovik.domain.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Implements TextCopier by putting text on the system clipboard as a plain-text clip with an empty
 * label.
 */
class ClipboardTextCopier(context: Context) : TextCopier {

    /**
     * The service is looked up on the first copy, not at construction.
     */
    val clipboard: ClipboardManager by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun copy(text: String) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }
}
