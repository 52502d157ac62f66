/*
 * Name and id pair for one category in a suggestion tree.
 */
package com.zalvovik.domain.model

data class SuggestionCategoryTreeItem(
    val name: String,
    val id: String
)
