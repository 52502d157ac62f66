/*
 * Describes a cached category; only parentId can change after construction.
 */
package com.zalvovik.data.cache.entity

/**
 * Only id and title are required; the rest default to false, zero or null.
 */
data class CategoryEntity(
        val id: String,
        val title: String,
        val active: Boolean = false,
        val sort: Int = 0,
        val showMenu: Boolean = false,
        val count: Int = 0,
        val logoUrl: String? = null,
        var parentId: String = "",
        val isLoyalty: Boolean = false,
        val color: String? = null
)
