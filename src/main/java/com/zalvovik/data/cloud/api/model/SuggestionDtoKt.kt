/*
 * Converts suggestion DTOs into domain text values, and each category tree entry of a suggestion
 * goes through the tree-item mapper.
 */
@file:JvmName("SuggestionDtoKt")

package com.zalvovik.data.cloud.api.model

import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.SimpleTextValue
import com.zalvovik.domain.model.SuggestionCategoryTreeItem
import com.zalvovik.domain.model.TextValue

/**
 * The JSON value becomes name; id is copied unchanged.
 */
fun SuggestionCategoryTreeDto.toItem(): SuggestionCategoryTreeItem =
    SuggestionCategoryTreeItem(
        name = value,
        id = id
    )

/**
 * A custom type yields a SimpleTextValue of value alone, and a category type yields a
 * CategorizedTextValue with categoryId and the mapped tree. Any other type, including an empty
 * one, throws IllegalStateException.
 */
fun SuggestionDto.toItem(): TextValue =
    when(type) {
        "custom" -> SimpleTextValue(value)
        "category" -> CategorizedTextValue(
             categoryId = categoryId,
             categories = categoryTree.map { it.toItem() },
            value = value
        )
        else -> error("unexpected suggestion type")
    }
