/*
 * Builds a filter row with a title, a checkbox and an optional divider, taking the starting title
 * and divider visibility from XML attributes. The constructor reads the attributes, then inflates
 * and binds the child views, then applies the stored values. setTilte and setChecked change the
 * row after that.
 */
package com.zalvovik.screen.filter.filters.view.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R

class FilterCheckboxView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @BindView(R.id.divider) protected lateinit var divider: View
    @BindView(R.id.tvTitle) protected lateinit var tvTitle: TextView
    @BindView(R.id.checkbox) lateinit var checkbox: CheckBox

    private var title = ""
    private var showDivider = false

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FilterCheckboxView, 0, 0)
            try {
                title = typedArray.getString(R.styleable.FilterCheckboxView_fcTitle) ?: ""
                showDivider = typedArray.getBoolean(R.styleable.FilterCheckboxView_fcWithDivider, false)
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                typedArray.recycle()
            }
        }
        inflate(context, R.layout.view_filter_checkbox, this)
        // The fields stay unset until this bind call, so tvTitle and divider can only be touched
        // after it.
        ButterKnife.bind(this)
        tvTitle.text = this.title
        // GONE also removes the space the divider would take up.
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    fun setTilte(title: String) {
        tvTitle.text = title
    }

    fun setChecked(checked: Boolean) {
        this.checkbox.isChecked = checked
    }
}
