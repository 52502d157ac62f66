/*
 * Compound view for a picture-style colour option: it inflates its layout into itself, binds the
 * background and image children, and setModel pushes the model's image URL and its enabled and
 * selected flags onto them.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.asthepicture

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel
import com.zalvovik.utils.setImageUri

class AsThePictureColorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.background)
    lateinit var background: View

    @BindView(R.id.sdvImage)
    lateinit var sdvImage: SimpleDraweeView

    // Inflation has to come before ButterKnife.bind, because the binding looks up R.id.background
    // and R.id.sdvImage among the children this inflate just added.
    init {
        View.inflate(context, R.layout.item_picture_color, this)
        ButterKnife.bind(this)
    }

    fun setModel(item: ColorUiModel.AsThePictureColorUiModel) {
        sdvImage.setImageUri(item.imageUrl)
        ViewUtils.setEnabled(sdvImage, item.isEnabled)
        background.isEnabled = item.isEnabled
        background.isSelected = item.isSelected
    }
}
