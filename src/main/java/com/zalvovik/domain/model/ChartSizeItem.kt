/*
 * Describes one size-chart row: its target, size code and size values.
 */
package com.zalvovik.domain.model

data class ChartSizeItem(
    val target: String,
    val sizeCode: String,
    val sizeValues: List<SizeValue>,
)
