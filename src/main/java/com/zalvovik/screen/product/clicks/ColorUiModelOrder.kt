package com.zalvovik.screen.product.clicks

import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel
import kotlin.reflect.KClass

/**
 * The order the colour picker shows its kinds of items in: plain colours, two-tone colours,
 * "as the picture", then the one item that opens the custom colour list.
 */
object ColorUiModelOrder {
    val colorUiModelTypes: List<KClass<out ColorUiModel>> = listOf(
        ColorUiModel.SingleColorUiModel::class,
        ColorUiModel.DualColorUiModel::class,
        ColorUiModel.AsThePictureColorUiModel::class,
        ColorUiModel.CustomColorPickerUiModel::class
    )
}
