/*
 * Parses an HTML string into styled text, passing the legacy mode flag on Android N and above and
 * calling the older one-argument form below it.
 */
package com.zalvovik.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.fromHtmlCompat(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

/** fromHtmlCompat in the form its caller uses: HtmlUtils.fromHtmlCompat(text). */
object HtmlUtils {
    fun fromHtmlCompat(text: String) = text.fromHtmlCompat()
}
