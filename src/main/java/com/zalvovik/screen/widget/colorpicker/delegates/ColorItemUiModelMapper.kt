/*
 * Two extension mappers turn a domain ColorItem into the ColorUiModel its chip draws, and pick the
 * subtype from the item's runtime type. Both return null for CustomColorPickerItem. toUiModel sets
 * the flags by comparing the item with the current selection and the available list, while
 * toUiModelIgnoreSelected makes every model enabled and unselected.
 */
package com.zalvovik.screen.widget.colorpicker.delegates

import com.zalvovik.domain.model.AsThePictureColorItem
import com.zalvovik.domain.model.ColorItem
import com.zalvovik.domain.model.ColorSelection
import com.zalvovik.domain.model.CustomColorPickerItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.NamedOption

fun ColorItem.toUiModel(
    selectedItem: Labeled?,
    availableColors: List<Labeled>
): ColorUiModel? {
    // This uses equals, so a selection that is an equal but separate instance still counts as
    // selected.
    val isSelected = selectedItem == this
    // An item missing from availableColors is disabled, so an empty list disables every chip.
    val isEnabled = availableColors.contains(this)

    // The when is an expression with no else branch, so adding a new ColorItem subtype will not
    // compile until a branch is added here and below.
    return when (this) {
        is NamedOption -> ColorUiModel.SingleColorUiModel(
            isEnabled = isEnabled,
            isSelected = isSelected,
            color = id,
            colorItem = this
        )
        is ColorSelection -> ColorUiModel.DualColorUiModel(
            isSelected = isSelected,
            isEnabled = isEnabled,
            firstColor = colors.first,
            secondColor = colors.second,
            item = this
        )
        is AsThePictureColorItem -> ColorUiModel.AsThePictureColorUiModel(
            isSelected = isSelected,
            isEnabled = isEnabled,
            imageUrl = subtitle,
            colorItem = this
        )
        is CustomColorPickerItem -> null
    }
}

fun ColorItem.toUiModelIgnoreSelected(): ColorUiModel? {
    val isEnabled = true
    return when (this) {
        is NamedOption -> ColorUiModel.SingleColorUiModel(
            isEnabled = isEnabled,
            isSelected = false,
            color = id,
            colorItem = this
        )
        is ColorSelection -> ColorUiModel.DualColorUiModel(
            isEnabled = isEnabled,
            isSelected = false,
            firstColor = colors.first,
            secondColor = colors.second,
            item = this
        )
        is AsThePictureColorItem -> ColorUiModel.AsThePictureColorUiModel(
            subtitle,
            isEnabled = isEnabled,
            isSelected = false,
            colorItem = this
        )
        is CustomColorPickerItem -> null
    }
}
