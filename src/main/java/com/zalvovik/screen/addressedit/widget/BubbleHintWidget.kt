/*
 * A FrameLayout that shows a trigger icon and a hint text, where tapping the icon shows or hides
 * the hint. Construction inflates the layout, binds both views, applies the optional bhAlignRight
 * attribute, then attaches the click listener. The attribute picks the hint's background and the
 * trigger's right margin.
 */
package com.zalvovik.screen.addressedit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R

class BubbleHintWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    @BindView(R.id.ivHintTrigger)
    lateinit var ivHintTrigger: ImageView

    @BindView(R.id.tvHint)
    lateinit var tvHint: TextView

    init {
        View.inflate(getContext(), R.layout.view_bubble_hint, this)
        // Binding must come after inflation and before setAlignRight and the click listener,
        // because both of them use the bound views.
        ButterKnife.bind(this)

        // With no attrs, as when the widget is created from code, setAlignRight never runs and the
        // layout's own background and margin stay in place.
        attrs?.apply {

            val styledAttributes = context.theme.obtainStyledAttributes(this, R.styleable.BubbleHintWidget, 0, 0)
            try {

                val align = styledAttributes.getBoolean(R.styleable.BubbleHintWidget_bhAlignRight, false)
                setAlignRight(align)

            } finally {
                // Runs in finally so the TypedArray is recycled even if reading the attribute
                // throws.
                styledAttributes.recycle()
            }
        }

        ivHintTrigger.setOnClickListener {

            toggleHint()
        }
    }

    /**
     * Margins are dp values converted to pixels and truncated. At density 2.0, 4.7 gives 9 px and
     * 55.3 gives 110 px. The safe cast leaves the margin unchanged if the trigger's params are not
     * FrameLayout params.
     */
    private fun setAlignRight(align: Boolean) {

        if (align) {

            tvHint.setBackgroundResource(R.drawable.helper_back)

            val tvLp = ivHintTrigger.layoutParams as? LayoutParams
            tvLp?.apply {

                rightMargin = (resources.displayMetrics.density * 4.7f).toInt()
            }

        } else {

            tvHint.setBackgroundResource(R.drawable.helper_back_long)
            val tvLp = ivHintTrigger.layoutParams as? LayoutParams
            tvLp?.apply {

                rightMargin = (resources.displayMetrics.density * 55.3f).toInt()
            }
        }

    }

    private fun toggleHint() {

        // INVISIBLE keeps the hint's layout space, so toggling never resizes the widget.
        if (tvHint.visibility == View.VISIBLE) {

            tvHint.visibility = View.INVISIBLE

        } else {

            tvHint.visibility = View.VISIBLE
        }
    }

    companion object
}
