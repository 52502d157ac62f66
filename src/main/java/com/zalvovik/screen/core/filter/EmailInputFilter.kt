/*
 * Input filter that strips space characters from inserted text; returning null keeps the input as
 * entered, otherwise the space-free copy replaces it.
 */
package com.zalvovik.screen.core.filter

import android.text.InputFilter
import android.text.Spanned

class EmailInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        source ?: return null
        var keepOriginal = true
        val sb = StringBuilder(end - start)
        for (i in start until end) {
            val c = source[i]
            // Only the plain space is removed; tabs and other whitespace pass through.
            if (isNotSpace(c)) sb.append(c)
            else keepOriginal = false
        }
        if (keepOriginal) return null
        else return sb
    }

    private fun isNotSpace(c: Char) = c != ' '
}
