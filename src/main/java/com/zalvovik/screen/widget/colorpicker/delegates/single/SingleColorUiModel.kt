/*
 * Immutable state holding one integer color with its ColorItem, plus enabled and selected flags.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.single

import com.zalvovik.domain.model.ColorItem

data class SingleColorUiModel(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val color: Int,
    val colorItem: ColorItem
)
