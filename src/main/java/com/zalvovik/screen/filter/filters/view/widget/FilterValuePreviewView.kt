/*
 * A clickable row with a title taken from XML and a value text set in code. The constructor reads
 * the title, inflates and binds the layout, and then shows the title. setValue replaces the value
 * text. Click listeners go to the inner container rather than to this layout.
 */
package com.zalvovik.screen.filter.filters.view.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R

class FilterValuePreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @BindView(R.id.container) protected lateinit var container: ViewGroup
    @BindView(R.id.tvTitle) protected lateinit var tvTitle: TextView
    @BindView(R.id.tvValue) protected lateinit var tvValue: TextView

    private var title: String = ""

    init {
        // Only the title is read. Without attrs the title stays empty.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FilterValuePreviewView, 0, 0)
            try {
                title = typedArray.getString(R.styleable.FilterValuePreviewView_fvpTitle) ?: ""
            } finally {
                typedArray.recycle()
            }
        }
        inflate(context, R.layout.view_filter_value_preview, this)
        ButterKnife.bind(this)
        // The title is shown only once, here; nothing later in this class changes it.
        tvTitle.text = title
    }

    fun setValue(value: String) {
        tvValue.text = value
    }

    /**
     * The super version is never called, so the listener is attached only to container and this
     * layout itself stays without one. Passing null removes the container's listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        container.setOnClickListener(listener)
    }
}
