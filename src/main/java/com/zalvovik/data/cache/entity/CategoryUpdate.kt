package com.zalvovik.data.cache.entity

import org.joda.time.b_2

/**
 * A plain class, not a data class, so equality is by identity.
 */
class CategoryUpdate(
    val categoryId: String,
    val lastUpdate: b_2
)
