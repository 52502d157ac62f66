/*
 * Pairs a product id with an insertion time that can be reassigned.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
data class RecentEntity(
    val productId: String,
    var insertedInCacheAt: DateTime
)
