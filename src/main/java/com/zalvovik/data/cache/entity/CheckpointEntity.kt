/*
 * Records one tracking step for an order; id defaults to 0L when omitted.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
data class CheckpointEntity(
        val id: Long = 0L,
        val orderId: String,
        val status: String,
        val message: String?,
        val country: String?,
        val time: DateTime?
)
