package com.zalvovik.screen.cart

/**
 * As a data class, two payloads with the same cartItemId, count and flag are equal.
 */
data class ChangeCartItemCountPayload(
    val cartItemId: String,
    val count: Int,
    val isForPoints: Boolean
)
