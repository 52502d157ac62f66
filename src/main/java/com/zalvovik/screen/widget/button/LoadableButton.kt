/*
 * Implements a FrameLayout button that pairs a text label with a progress spinner, both taken from
 * the inflated view_loadable_button layout. Its look is read once at construction from the
 * LoadableButton attributes, falling back to the LoadableButton style. Assigning isLoading at any
 * time runs updateState, which shows or hides the spinner while the label stays in place.
 */
package com.zalvovik.screen.widget.button

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.zalvovik.R
import com.zalvovik.utils.TypedArrayUtils

class LoadableButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tvLoadableButton: TextView
    val pbLoading: ProgressBar

    /**
     * The setter runs updateState on every assignment, so spinner visibility follows this flag.
     */
    var isLoading = false
        set(value) {
            field = value
            updateState()
        }

    init {
        inflate(context, R.layout.view_loadable_button, this)

        tvLoadableButton = findViewById(R.id.tvLoadableButton)
        pbLoading = findViewById(R.id.pbLoading)

        // Values are resolved from the XML attributes first, then from the defStyleAttr theme
        // attribute, then from the LoadableButton style.
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadableButton,
            defStyleAttr,
            R.style.LoadableButton
        )

        val backgroundResId: Int? =
            TypedArrayUtils.getResourceIdOrNull(ta, R.styleable.LoadableButton_lbBackground)
        if (backgroundResId != null) {
            setBackgroundResource(backgroundResId)
        }

        val text = ta.getString(R.styleable.LoadableButton_lbText)
        if (text != null) {
            tvLoadableButton.text = text
        }

        val padding = ta.getDimensionPixelSize(R.styleable.LoadableButton_lbPadding, 0)
        // A zero or missing padding keeps the layout's own padding, while a positive value sets
        // left and right and zeroes top and bottom.
        if (padding > 0) {
            tvLoadableButton.setPadding(padding, 0, padding, 0)
        }

        val textColor = ta.getColor(R.styleable.LoadableButton_lbTextColor, Color.BLACK)
        tvLoadableButton.setTextColor(textColor)

        tvLoadableButton.isAllCaps = ta.getBoolean(R.styleable.LoadableButton_lbAllCaps, false)

        // Maps 0 to regular, 1 to bold and 2 to sans-serif-medium; any other value throws while
        // the view is being constructed.
        val fontStyle: Typeface = when (ta.getInt(R.styleable.LoadableButton_lbFontStyle, 0)) {
            0 -> Typeface.DEFAULT
            1 -> Typeface.DEFAULT_BOLD
            2 -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            else -> throw IllegalArgumentException("Unsupported font style")
        }
        tvLoadableButton.typeface = fontStyle

        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; a result of 0 means the
        // attribute is unset, so the layout's size is kept.
        val textSize = ta.getDimension(R.styleable.LoadableButton_lbFontSize, 0f)
        if (textSize != 0f) {
            tvLoadableButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        isLoading = ta.getBoolean(R.styleable.LoadableButton_lbLoading, false)

        val progressDrawable = ta.getDrawable(R.styleable.LoadableButton_lbProgressDrawable)
        if (progressDrawable != null) {
            pbLoading.indeterminateDrawable = progressDrawable
        }
        // The recycle call must stay after the last read from ta.
        ta.recycle()

        // The layout editor preview shows the spinner whatever lbLoading says.
        if (isInEditMode) {
            isLoading = true
        }

        updateState()
    }

    private fun updateState() {
        pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * This replaces any lbText set from XML.
     */
    fun setText(text: String) {
        tvLoadableButton.text = text
    }
}
