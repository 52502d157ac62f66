/*
 * Row showing one SpecialWorkHoursItem. The layout is inflated and bound at construction, then
 * setUp copies the item's title and time into the two labels.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.domain.model.SpecialWorkHoursItem

class SpecialWorkTimeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    @BindView(R.id.tvTitle)
    protected lateinit var tvTitle: TextView
    @BindView(R.id.tvTime)
    protected lateinit var tvTime: TextView

    init {
        View.inflate(context, R.layout.view_special_work_time, this)
        // Binding after inflation is required because tvTitle and tvTime are looked up among the
        // inflated children.
        ButterKnife.bind(this)
    }

    /**
     * Each call overwrites both labels, so the same view can be reused for another item.
     */
    fun setUp(specialWorkHoursItem: SpecialWorkHoursItem) {
        tvTitle.text = specialWorkHoursItem.title
        tvTime.text = specialWorkHoursItem.time
    }
}
