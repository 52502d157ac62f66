package com.zalvovik.domain.model.reservation

/**
 * Typed wrapper that keeps reservation ids apart from other string ids.
 */
@JvmInline
value class ReservationId(val value: String)
