/*
 * Immutable state holding selected and enabled flags plus a list of color item options.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.custom

import com.zalvovik.domain.model.ColorItem

data class CustomColorPickerUiModel(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val colorOptions: List<ColorItem>
)
