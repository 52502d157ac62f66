/*
 * A compound LinearLayout that inflates view_information into itself and shows a title and two
 * text lines. Inflation has to run before the findViewById calls, because those lookups search the
 * children it just added.
 */
package com.zalvovik.views.information

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvovik.R

class InformationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvLineOne: TextView
    /**
     * Unlike the other two, this view is public, so callers can style it directly or go through
     * setLineTwo.
     */
    val tvLineTwo: TextView

    init {
        inflate(context, R.layout.view_information, this)

        tvTitle = findViewById(R.id.view_information_title)
        tvLineOne = findViewById(R.id.view_information_line_one)
        tvLineTwo = findViewById(R.id.view_information_line_two)
    }

    fun setTitle(text: String) {
        tvTitle.text = text
    }

    fun setLineOne(text: String) {
        tvLineOne.text = text
    }

    fun setLineTwo(text: String) {
        tvLineTwo.text = text
    }
}
