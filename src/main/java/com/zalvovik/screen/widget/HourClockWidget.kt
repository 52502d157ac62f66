/*
 * Clock that shows minutes and seconds in two digit labels separated by a dots label. Assigning
 * time passes the value through ScreenUtils.formatDuration and writes the returned pair into the
 * two digit views. Styling comes from optional HourClockView XML attributes, read once in init.
 * The setter methods below can override it later with resource ids.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.utils.TypedArrayUtils

class HourClockWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    @BindView(R.id.tvDots)
    lateinit var tvDots: TextView
    @BindView(R.id.tvSeconds)
    lateinit var tvSeconds: TextView
    @BindView(R.id.tvMinutes)
    lateinit var tvMinutes: TextView
    @BindView(R.id.llClockWidgetRoot)
    lateinit var llClockWidgetRoot: LinearLayout

    /**
     * The raw value is stored, and each assignment rewrites both digit views from it.
     */
    var time: Int = 0
        set(value) {
            field = value
            val (minutes, seconds) = ScreenUtils.formatDuration(value)
            tvMinutes.text = minutes
            tvSeconds.text = seconds
        }

    init {
        View.inflate(context, R.layout.clock_widget_layout, this)
        // Views must be bound before time is assigned, because the setter writes to tvMinutes and
        // tvSeconds.
        ButterKnife.bind(this)

        // This starting value is shown until a caller sets time; it goes through the same setter
        // and formatting.
        time = 3600

        // Attributes are read only when the view is built with an attribute set; programmatic
        // construction keeps the layout's defaults.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.HourClockView, 0, 0).run {
                try {
                    // One colour is applied to both digit views; when no colour is returned, the
                    // layout's own colours stay.
                    TypedArrayUtils.getColorOrNull(this, R.styleable.HourClockView_hcDigitTextColor)?.let {
                        tvMinutes.setTextColor(it)
                        tvSeconds.setTextColor(it)
                    }

                    TypedArrayUtils.getColorOrNull(this, R.styleable.HourClockView_hcDotsTextColor)?.let {
                        tvDots.setTextColor(it)
                    }

                    // Each digit view gets its own Drawable instance loaded from the same attribute.
                    getDrawable(R.styleable.HourClockView_hcDigitBackground)?.let {
                        tvMinutes.background = it
                        tvSeconds.background = getDrawable(R.styleable.HourClockView_hcDigitBackground)
                    }

                    // The dimension is applied with COMPLEX_UNIT_PX, so it is not scaled again;
                    // all three labels share the size.
                    TypedArrayUtils.getDimensionOrNull(this, R.styleable.HourClockView_hcTextSize)?.let {
                        tvMinutes.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                        tvSeconds.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                        tvDots.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                    TypedArrayUtils.getDimensionOrNull(this, R.styleable.HourClockView_hcPadding)?.let {
                        // The value is truncated toward zero, e.g. 7.8 becomes 7 and 0.5 becomes
                        // 0. Zero or negative results leave the digits' padding untouched.
                        val padding = it.toInt()
                        if (padding > 0) {
                            tvMinutes.setPadding(padding, padding, padding, padding)
                            tvSeconds.setPadding(padding, padding, padding, padding)
                        }
                    }
                } finally {
                    // Runs even if reading an attribute throws, so the typed array is returned in
                    // every case.
                    recycle()
                }
            }
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through resources.getColor
     * for both digits.
     */
    fun setTextColor(@ColorRes color: Int) {
        tvMinutes.setTextColor(resources.getColor(color))
        tvSeconds.setTextColor(resources.getColor(color))
    }

    /**
     * Replaces any drawable background set from hcDigitBackground with a plain colour.
     */
    fun setDigitsBackgroundColor(@ColorRes color: Int) {
        tvMinutes.setBackgroundColor(resources.getColor(color))
        tvSeconds.setBackgroundColor(resources.getColor(color))
    }

    fun setDigitsBackgroundRes(@DrawableRes res: Int) {
        tvMinutes.setBackgroundResource(res)
        tvSeconds.setBackgroundResource(res)
    }

    /**
     * Only the separator changes; the digit colours stay as they were set.
     */
    fun setDotsColor(@ColorRes color: Int) {
        tvDots.setTextColor(resources.getColor(color))
    }
}
