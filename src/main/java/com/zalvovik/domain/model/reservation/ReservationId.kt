package com.zalvovik.domain.model.reservation

/**
 * Typed wrapper that keeps reservation ids apart from other string ids.
 */
@JvmInline
value class ReservationId(val value: String) {
    companion object {
        /** A reservation id from the server; a blank one is rejected. */
        fun validate(raw: String): ReservationId {
            require(raw.isNotBlank()) { "blank reservation id" }
            return ReservationId(raw)
        }
    }
}
