/*
 * A sealed set of chip display states with one subtype per chip kind. Each holds the data the chip
 * draws, plus the domain item or options it stands for. Every subtype is a data class, so equality
 * compares all fields, including the flags.
 */
package com.zalvovik.screen.widget.colorpicker.delegates

import com.zalvovik.domain.model.ColorItem
import com.zalvovik.domain.model.ColorSelection
import com.zalvovik.domain.model.Labeled

sealed class ColorUiModel {
    data class SingleColorUiModel(
        val isEnabled: Boolean,
        val isSelected: Boolean,
        val color: Int,
        val colorItem: ColorItem
    ) : ColorUiModel()

    data class DualColorUiModel(
        val isEnabled: Boolean,
        val isSelected: Boolean,
        val firstColor: Int,
        val secondColor: Int,
        val item: ColorSelection
    ) : ColorUiModel()

    /**
     * This state holds a list of options instead of a single item.
     */
    data class CustomColorPickerUiModel(
        val isSelected: Boolean,
        val isEnabled: Boolean,
        val colorOptions: List<Labeled>
    ) : ColorUiModel()

    /**
     * imageUrl is the first parameter here, unlike the flag order of the other subtypes, so
     * positional calls pass the URL first.
     */
    data class AsThePictureColorUiModel(
        val imageUrl: String,
        val isEnabled: Boolean,
        val isSelected: Boolean,
        val colorItem: ColorItem
    ) : ColorUiModel()
}
