package com.zalvovik.domain.model

import org.joda.time.DateTime

/**
 * The order the backend created: its id, the payment source it is charged through, when it was
 * created and the amount paid.
 */
data class CreateOrderResponseItem(
    val id: String,
    val sourceId: String,
    val createdAt: DateTime,
    val amountPaid: Double
)
