/*
 * Keeps an EditText's text capitalised. After each edit it uppercases the first letter, or, once a
 * space is present, the first letter after the first space. It writes the result back only if the
 * text changed. onTextChanged records where the cursor ended, so a one-shot helper watcher can
 * restore it after setText.
 */
package com.zalvovik.utils.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CapitalizingTextWatcher(val editText: EditText) : TextWatcher {
    var cursorPosition = 0
        private set

    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
        // Start of the change plus the inserted length: typing one character at index 3 gives 4.
        cursorPosition = i + i2
    }

    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(s: Editable) {
        var text = s.toString()

        if (text.isNotEmpty()) {
            // "ab cd" becomes "ab Cd", while a text ending in its first space, such as "ab ", is
            // kept as is; only the first space counts.
            if (text.length > 1 && text.contains(" ")) {
                val first = text.substring(0, text.indexOf(" ") + 1)
                if (first.length == text.length) {
                    text = first
                } else {
                    val second = text.substring(text.indexOf(" ") + 1)
                    val capital = second.substring(0, 1).uppercase(java.util.Locale.getDefault())
                    val rest = second.substring(1)
                    text = first + (capital + rest)
                }
            } else {
                val capital = text.substring(0, 1).uppercase(java.util.Locale.getDefault())
                val rest = text.substring(1)
                text = capital + rest
            }
        }

        // setText re-enters afterTextChanged. The second pass produces the same text, so this
        // comparison stops the recursion.
        if (text != editText.text.toString()) {
            // Added before setText so it fires on that change. It applies the cursor position
            // saved here once, then removes itself.
            val selection = cursorPosition
            editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    editText.setSelection(selection)
                    editText.removeTextChangedListener(this)
                }
            })

            editText.setText(text)
        }
    }
}
