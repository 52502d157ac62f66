/*
 * Wraps one size label; toString returns that label for display.
 */
package com.zalvovik.screen.widget.sizepicker

data class SizeItem(val value: String = "") {
    override fun toString(): String = value
}
