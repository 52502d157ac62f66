/*
 * Renders each color option in a list as one row built entirely in code. Each row holds a
 * check-mark text label and, for ColorItem entries, a swatch view chosen by the kind of UI model.
 * The adapter does not read the selection state, because it uses the ignore-selected conversion
 * and always shows the unchecked radio drawable.
 */
package com.zalvovik.screen.product.view.controller

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.FrameLayout

import com.zalvovik.R
import com.zalvovik.domain.model.ColorItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel
import com.zalvovik.screen.widget.colorpicker.delegates.toUiModelIgnoreSelected
import com.zalvovik.screen.widget.colorpicker.delegates.asthepicture.AsThePictureColorView
import com.zalvovik.screen.widget.colorpicker.delegates.dual.DualColorView
import com.zalvovik.screen.widget.colorpicker.delegates.single.SingleColorView

/**
 * [ArrayAdapter] для списка цветов.
 */
class ColorPickerAdapter(context: Context) : ArrayAdapter<Labeled>(context, -1) {
    /**
     * Every row is built in code, so the -1 layout id given to ArrayAdapter is never inflated
     * here, and a fresh view tree is built on each call instead of reusing convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val labeled = getItem(position)

        // Entries that are not ColorItem yield a null model, which later means the row gets no
        // swatch.
        val model = (labeled as? ColorItem)?.toUiModelIgnoreSelected()

        val resources = context.resources

        val container = FrameLayout(context)

        val textView = CheckedTextView(context).also {
            val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (56 * resources.displayMetrics.density).toInt()
            ).apply {
                // The 80 dp left margin leaves room for the swatch, which starts 24 dp from the
                // left edge.
                setMargins(
                        (80 * resources.displayMetrics.density).toInt(),
                        0,
                        (24 * resources.displayMetrics.density).toInt(),
                        0
                )
            }

            it.apply {
                gravity = Gravity.CENTER_VERTICAL
                text = labeled.title
                setCheckMarkDrawable(R.drawable.ic_radiobutton_unchecked)
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            container.addView(it, layoutParams)
        }


        // The swatch widget is chosen by the model's subtype; any other model, or null, gives no
        // swatch.
        val colorPicker = when (model) {
            is ColorUiModel.SingleColorUiModel -> SingleColorView(context).apply { setModel(model) }
            is ColorUiModel.DualColorUiModel -> DualColorView(context).apply { setModel(model) }
            is ColorUiModel.AsThePictureColorUiModel -> AsThePictureColorView(context).apply { setModel(model) }
            else -> null
        }

        if (colorPicker != null) {
            val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                        (24 * resources.displayMetrics.density).toInt(),
                        0,
                        0,
                        0
                )
                gravity = Gravity.CENTER_VERTICAL
            }

            colorPicker.apply { this.layoutParams = layoutParams }

            // The swatch is added after the text view, so the FrameLayout draws it on top of the
            // label's margin area.
            container.addView(colorPicker)
        }

        return container
    }
}
