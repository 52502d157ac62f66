/*
 * Pairs a category identifier with the time it was last updated.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
class CategoryUpdate(
    val categoryId: String,
    val lastUpdate: DateTime
)
