/*
 * Compound view that shows a two-colour swatch. setModel builds a freshly tinted copy of the
 * dual-colour layer drawable and sets it on the image, then copies the model's enabled and
 * selected flags onto the image and the background.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.dual

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel.DualColorUiModel

class DualColorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.background)
    lateinit var background: FrameLayout

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    init {
        View.inflate(context, R.layout.item_dual_color, this)
        ButterKnife.bind(this)
    }

    fun setModel(model: DualColorUiModel) {
        imageView.setImageDrawable(getColorDrawable(context, model))
        ViewUtils.setEnabled(imageView, model.isEnabled)
        background.isSelected = model.isSelected
        background.isEnabled = model.isEnabled
    }

    private fun getColorDrawable(context: Context, model: DualColorUiModel): Drawable {
        val originalDrawable = ContextCompat.getDrawable(context, R.drawable.item_colorpicker_dualcolor)
        // mutate() keeps the tint on this drawable instance rather than on state shared with other
        // loads of the resource. The resource must be a layer list, or the cast throws.
        val wrappedDrawable = originalDrawable?.mutate() as LayerDrawable

        val leftColorDrawable = wrappedDrawable.findDrawableByLayerId(R.id.colorLeft)
        val rightColorDrawable = wrappedDrawable.findDrawableByLayerId(R.id.colorRight)
        // SRC_IN keeps each layer's shape but replaces its colour, so colorLeft shows firstColor
        // and colorRight shows secondColor. A layer id that isn't found is skipped.
        leftColorDrawable?.setColorFilter(model.firstColor, PorterDuff.Mode.SRC_IN)
        rightColorDrawable?.setColorFilter(model.secondColor, PorterDuff.Mode.SRC_IN)
        return wrappedDrawable
    }
}
