package com.zalvovik.screen.cart

/**
 * As a data class, two payloads with the same basketId, count and flag are equal.
 */
data class ChangeCartItemCountPayload(
    val basketId: String,
    val count: Int,
    val isForPoints: Boolean
)
