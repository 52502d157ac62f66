/*
 * A delivery option: a display name and a day count. EMPTY, with a blank name and zero days, means
 * nothing is selected.
 */
package com.zalvovik.screen.widget.deliverypicker

data class DeliveryDaysItem(
        val name: String = "",
        val days: Int = 0
) {
    companion object {
        val EMPTY = DeliveryDaysItem()
    }

    override fun toString(): String = "$name $days"
}
