/*
 * Shows one color swatch in the color picker. The constructor inflates the item layout and binds
 * the background and image views, and setModel tints the swatch with the model color and copies
 * its selected and enabled flags onto the background.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.single

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.setEnabledWithAlpha
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel

class SingleColorView : FrameLayout {
    @BindView(R.id.background) lateinit var background: View
    @BindView(R.id.imageView) lateinit var imageView: ImageView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.item_rgb_color, this)
        ButterKnife.bind(this)
    }

    fun setModel(item: ColorUiModel.SingleColorUiModel) {
        imageView.setImageResource(R.drawable.item_colorpicker_singlecolor)
        // SRC_IN paints item.color only where the swatch drawable is opaque, so it keeps its
        // shape.
        imageView.drawable.setColorFilter(item.color, PorterDuff.Mode.SRC_IN)
        imageView.setEnabledWithAlpha(item.isEnabled)
        background.isSelected = item.isSelected
        background.isEnabled = item.isEnabled
    }
}
