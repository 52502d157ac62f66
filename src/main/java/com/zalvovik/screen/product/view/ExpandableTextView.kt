/*
 * TextView that collapses long text to two lines ending in an ellipsis and a medium-weight "more"
 * label, and can expand back to the full text. fullText keeps the unclipped text, and expanded
 * tracks which form is shown. Each state change goes through setExpanded, so onExpandChange is
 * called. Collapsing and expanding are deferred with whenMeasured, because the cut point depends
 * on the measured width and the line layout.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.utils.presentation.view.whenMeasured

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var onExpandChange: (Boolean) -> Unit = DefaultExpandChangeListener

    /**
     * Unclipped text; what is displayed may be a truncated copy of it.
     */
    private var fullText: String = text?.toString() ?: ""

    /**
     * Starts true so that the first collapseText call passes its guard.
     */
    private var expanded = true
    private val moreLabel = context.getString(R.string.more)


    /**
     * Resetting expanded to true is what lets collapseText run again for new text.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text?.toString() ?: ""
        expanded = true
        super.setText(text, type)
        collapseText()
    }

    /**
     * Toggles the state: shown expanded leads to collapsing, shown collapsed leads to expanding.
     */
    fun updateExpansion() {
        if (expanded) {
            collapseText()
        } else {
            expandText()
        }
    }

    init {
        collapseText()
    }

    private fun setExpanded(value: Boolean) {
        // The callback runs before the field changes.
        onExpandChange(value)
        expanded = value
    }

    private fun expandText() {
        if (expanded) return
        whenMeasured {
            setExpanded(true)
            // Calls super so the override does not reset expanded and collapse the text again.
            super.setText(fullText, TextView.BufferType.NORMAL)
            invalidate()
            requestLayout()
        }
    }

    private fun collapseText() {
        if (!expanded) return
        whenMeasured {
            applyText(fullText)
            val currentLayout = layout
            // Text that fits on two lines is left as it is, and expanded stays true.
            if (currentLayout != null && currentLayout.lineCount <= 2) {
                return@whenMeasured
            }
            // Newlines and runs of whitespace become single spaces, so the two-line cut is
            // measured on flat text.
            val newFullText = fullText.collapseWhitespace()
            applyText(newFullText)
            layout?.apply {
                // Offset just past the end of the second line, which is where the cut is made.
                val lastLineEnd = getLineEnd(1)
                setExpanded(false)
                // super is used so fullText keeps the untruncated text instead of being replaced
                // by the shortened copy.
                super.setText(
                    newFullText.truncateWithSuffix(lastLineEnd).applyMoreSpan(),
                    TextView.BufferType.SPANNABLE
                )
                // Posted so that redraw and relayout happen after the current pass.
                post {
                    invalidate()
                    requestLayout()
                }
            } ?: collapseText() // no layout yet, try again

        }
    }

    private fun applyText(value: String) {
        super.setText(value, TextView.BufferType.NORMAL)
        // Measures at the current width with unbounded height, so the layout's line count reflects
        // the whole text.
        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    private fun String.truncateWithSuffix(line: Int): String {
        // Example: with a line end of 80 and a 4-character moreLabel, end is 67, so 68 characters
        // are kept, followed by the ellipsis, a space and the label; small line ends clamp to
        // keeping one character.
        val end = Math.max(0, line - moreLabel.length - 9)
        return "${this.subSequence(0, end + 1)}\u2026 $moreLabel"
    }

    private fun String.collapseWhitespace(): String = this
        .replace('\n', ' ')
        .replace("\\s+".toRegex(), " ")

    private fun String.applyMoreSpan(): SpannableStringBuilder {
        // The span covers the last moreLabel.length characters, which is where truncateWithSuffix
        // put the label.
        val text = this
        return SpannableStringBuilder(this).apply {
            setSpan(
                TypefaceSpan("sans-serif-medium"),
                text.length - moreLabel.length,
                text.length,
                0
            )
        }
    }

    companion object

}
