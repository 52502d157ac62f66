/*
 * Input filter that keeps only letters, hyphens and spaces from inserted text and drops anything
 * else; null means the input is accepted unchanged.
 */
package com.zalvovik.screen.core.filter

import android.text.InputFilter
import android.text.Spanned

class NameInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        source ?: return null
        val sb = StringBuilder(end - start)
        var allValid = true
        for (i in start until end) {
            val c = source[i]
            if (isNameChar(c)) {
                sb.append(c)
            } else {
                allValid = false
            }
        }
        return if (allValid) {
            null
        } else {
            // A plain StringBuilder carries no spans from the source; for example, inserting
            // "Ann3" yields "Ann".
            sb
        }
    }

    private fun isNameChar(c: Char) = c.isLetter() || c == '-' || c == ' '
}
