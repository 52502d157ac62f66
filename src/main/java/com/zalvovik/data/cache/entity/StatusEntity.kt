/*
 * Holds a named status record in which only type is optional, defaulting to null.
 */
package com.zalvovik.data.cache.entity

data class StatusEntity(
        val id: String,
        val name: String,
        val type: String? = null,
        val slug: String,
        val createdAt: String,
        val updatedAt: String
)
