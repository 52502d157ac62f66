/*
 * Text value that also carries a chosen category id and the list of categories it belongs to.
 */
package com.zalvovik.domain.model

class CategorizedTextValue(
    val categoryId: String,
    val categories: List<SuggestionCategoryTreeItem>,
    value: String
) : TextValue(value)
