/*
 * Reformats a price EditText on each edit. It caps the integer part at nine digits and the
 * fraction at two, turns a leading point into "0." and drops extra leading zeros, moving the
 * cursor to match. beforeTextChanged stores the pre-edit text, split on the point, in
 * previousParts, which formatPrice reads to roll back an edit that is too long. onTextChanged
 * rewrites the field and then calls the validator, and afterTextChanged passes the final string
 * on.
 */
package com.zalvovik.screen.filter.filters.view

import android.text.Editable
import android.widget.EditText
import com.zalvovik.screen.core.filter.SimpleTextWatcher
import java.math.BigDecimal

class PriceTextWatcher(
    private val editText: EditText,
    private val validator: PriceInputListener,
    private val afterTextChangedListener: (String) -> Unit
) : SimpleTextWatcher() {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        // previousParts lives in the companion, so every instance shares it, and it must be set
        // here before onTextChanged reads it.
        previousParts = editText.text.split(".")

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Detached while rewriting, so the setText below does not re-enter this watcher.
        editText.removeTextChangedListener(this)
        val formatted = formatPrice(
            editText.text,
            editText.selectionStart,
            editText.selectionEnd
        )
        editText.setText(formatted.text)
        // parsePrice can push the cursor below zero, hence the clamp to 0.
        editText.setSelection(
            formatted.selectionStart.takeIf { it >= 0 } ?: 0,
            formatted.selectionEnd.takeIf { it >= 0 } ?: 0
        )
        editText.addTextChangedListener(this)
        validator.validate()
    }


    override fun afterTextChanged(s: Editable?) {
        afterTextChangedListener(editText.text.toString())
    }

    companion object {

        var previousParts: List<String> = listOf("", "")
            private set

        fun formatPrice(priceValue: CharSequence, initialCursorPos: Int, selectionEnd: Int): TextState {
            val textState = TextState(priceValue.toString(), initialCursorPos, selectionEnd)
            textState.limitIntegerPart()
            textState.prefixLeadingZero()
            textState.restoreDecimalSeparator()
            return textState
        }

        private fun TextState.restoreDecimalSeparator() {
            val price = parsePrice()?.toString() ?: ""
            // BigDecimal prints "12." as "12", so the point is added back while the user is still
            // typing decimals; unparseable text becomes empty.
            text = if (text.endsWith(".")) "$price." else price
        }

        private fun TextState.truncateIntegerPart(intParts: List<String>) {
            // A cursor before index 10 means a digit went in mid-number, so the previous integer
            // part comes back. For example, typing at the end of "123456789" gives cursor 10,
            // which keeps "123456789" with cursor 9.
            if (selectionStart < 10) {
                text = previousParts[0]
                if (previousParts.count() == 1) {
                    selectionStart -= 1
                }
            } else {
                text = intParts[0].substring(0, 9)
                selectionStart = 9
            }
            selectionEnd = selectionStart
        }

        private fun TextState.limitIntegerPart() {
            val parts = text.split(".")

            if (parts[0].count() > 9) {
                truncateIntegerPart(parts)
            } else {
                text = parts[0]
            }
            if (parts.count() > 1) {
                limitFractionPart(parts)
            } else if (previousParts.count() > 1 &&
                previousParts[1].isNotBlank()
            ) {
                // There is no point now but there was a fraction before, so the previous text
                // comes back, for example "12.5" instead of "125".
                text = previousParts.joinToString(separator = ".")
            }
        }

        private fun TextState.limitFractionPart(parts: List<String>) {
            text += "."

            // With more than two decimals, a cursor inside restores the previous fraction when there
            // was one; otherwise the fraction is cut to two.
            if (parts.count() > 1 && parts[1].count() > 2) {
                val decimalPointAndNext = text.indexOf(".") + 1
                val cursorInsideDecimal = selectionStart - decimalPointAndNext

                // For example, "12.34" with a 5 typed at the end becomes "12.345" with cursor 6
                // and offset 3, giving "12.34" and cursor 5. A 9 typed right after the point gives
                // offset 1 and restores "34".
                if (cursorInsideDecimal > 2) {
                    text += parts[1].substring(0, 2)
                    selectionStart = text.count()
                } else if (cursorInsideDecimal > 0 && previousParts.count() > 1) {
                    text += previousParts[1]
                    selectionStart -= 1
                } else {
                    text += parts[1].substring(0, 2)
                }
                selectionEnd = selectionStart
            } else {
                text += parts[1]
            }
        }

        private fun TextState.prefixLeadingZero() {
            if (text.startsWith(".")) {
                text = text.replaceFirst(Regex("""\."""), "0.")
                selectionStart += 1
                selectionEnd += 1
            }
        }

        private fun TextState.parsePrice(): BigDecimal? {
            val leadingZeros: Int = countSignificantDigits()
            // Moves the cursor left by the zeros that toString drops, so "007" with cursor 3
            // becomes "7" with cursor 1.
            selectionStart -= leadingZeros
            selectionEnd -= leadingZeros
            return text.toBigDecimalOrNull()
        }

        // Length of the leading run of zeros, keeping one of them when the value is below one.
        private fun TextState.countSignificantDigits(): Int {
            // If every character is zero the loop never breaks and t stays whole, so "000" gives
            // 3, which is cut to 2 and leaves "0".
            var t = text
            for (i in 0 until t.count()) {
                if (t[i] != '0') {
                    t = t.substring(0, i)
                    break
                }
            }
            val integerPartSize = t.count()
            val needCutAmount = integerPartSize >= 1 && BigDecimal.ONE.compareTo(text.toBigDecimalOrNull()) == 1
            return if (needCutAmount) integerPartSize - 1 else integerPartSize
        }

    }

    class TextState(
        var text: String,
        var selectionStart: Int,
        var selectionEnd: Int
    )

    interface PriceInputListener {
        fun validate()
    }


}
