/*
 * Plain status record holding an id, name, slug and two timestamp strings.
 */
package com.zalvovik.domain.model

data class StatusItem(
    val id: String,
    val name: String,
    val slug: String,
    val createdAt: String,
    val updatedAt: String
)
