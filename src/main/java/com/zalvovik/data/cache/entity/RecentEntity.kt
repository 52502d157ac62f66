package com.zalvovik.data.cache.entity

import org.joda.time.b_2

/**
 * insertedInCacheAt is var, so it can be reset in place.
 */
data class RecentEntity(
    val productId: String,
    var insertedInCacheAt: b_2
)
