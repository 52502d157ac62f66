/*
 * Immutable, value-compared state holding an image URL, enabled and selected flags, and one color
 * item.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.asthepicture

import com.zalvovik.domain.model.ColorItem

data class AsThePictureColorUiModel(
    val imageUrl: String,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val colorItem: ColorItem
)
