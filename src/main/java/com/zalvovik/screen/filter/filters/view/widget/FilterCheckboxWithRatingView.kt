/*
 * Works like FilterCheckboxView, with a MaterialRatingBar added beside the checkbox. The
 * constructor reads the title and divider attributes, inflates and binds the layout, and then
 * applies them. setTilte, setChecked and setRating update the bound children afterwards.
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
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class FilterCheckboxWithRatingView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @BindView(R.id.divider) protected lateinit var divider: View
    @BindView(R.id.tvTitle) protected lateinit var tvTitle: TextView
    @BindView(R.id.ratingBar) protected lateinit var ratingBar: MaterialRatingBar
    @BindView(R.id.checkbox) lateinit var checkbox: CheckBox
    private var title = ""
    private var showDivider = false

    init {
        if (attrs != null) {
            // The attributes come from the FilterCheckboxView styleable, so XML sets this view
            // with the same fcTitle and fcWithDivider names.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FilterCheckboxView, 0, 0)
            try {
                title = typedArray.getString(R.styleable.FilterCheckboxView_fcTitle) ?: ""
                showDivider = typedArray.getBoolean(R.styleable.FilterCheckboxView_fcWithDivider, false)
            } finally {
                typedArray.recycle()
            }
        }
        inflate(context, R.layout.view_filter_checkbox_with_rating, this)
        // Binding has to come after inflate, because the bound ids exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this)
        tvTitle.text = this.title
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    fun setTilte(title: String) {
        tvTitle.text = title
    }

    fun setChecked(checked: Boolean) {
        this.checkbox.isChecked = checked
    }

    fun setRating(rating: Double?) {
        // A null rating falls back to 0f. For example, 4.5 becomes 4.5f, and null becomes 0f.
        this.ratingBar.rating = rating?.toFloat() ?: 0f
    }
}
