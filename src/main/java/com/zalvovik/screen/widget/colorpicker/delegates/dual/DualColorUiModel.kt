/*
 * Immutable, value-compared state pairing two integer colors with a ColorSelection, plus enabled
 * and selected flags.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.dual

import com.zalvovik.domain.model.ColorSelection

data class DualColorUiModel(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val firstColor: Int,
    val secondColor: Int,
    val item: ColorSelection
)
