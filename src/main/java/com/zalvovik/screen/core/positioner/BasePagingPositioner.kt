package com.zalvovik.screen.core.positioner

import com.zalvovik.screen.core.button.model.ButtonItem
import com.zalvovik.screen.core.spinner.model.SpinnerItem

data class BasePagingPositioner<T>(
        private val hasSpinner: Boolean = false,
        private val hasRetryButton: Boolean = false,
        private val items: List<T> = emptyList()
) : Positioner<Any> {

    /**
     * Example: 10 items plus a spinner gives count 11, and index 10 returns the spinner.
     */
    override val count: Int = items.size + (if (hasSpinner) 1 else 0) + (if (hasRetryButton) 1 else 0)
    // The spinner takes the position after the items, and the retry button the last position
    private val lastIndex: Int = count - 1

    override fun getItem(index: Int): Any {
        if (hasSpinner && index == items.size) return SpinnerItem
        if (hasRetryButton && index == lastIndex) return ButtonItem
        // Any other index must be below items.size, or the list lookup throws.
        return items[index] as Any
    }
}
