/*
 * Immutable state of the category tree screen.
 */
package com.zalvovik.screen.categorytree.presentation

import com.zalvovik.data.cloud.api.model.CategoryNode

data class CategoryTreeState (
    val isLoadingCategories: Boolean,
    val isAfterError: Boolean,
    val categories: List<CategoryNode>?
) {
    /**
     * Loaded categories with isAfterError true still hide the list.
     */
    val isListVisible = (categories != null && !isAfterError)
}
