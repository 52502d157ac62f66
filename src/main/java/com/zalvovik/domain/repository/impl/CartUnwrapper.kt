package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.Option

/**
 * Throws IllegalStateException for None and also for a Some that holds null.
 */
internal fun Option<CacheableReservationRepository.ReservationCart>.unwrap(): CacheableReservationRepository.ReservationCart {
    when (this) {
        is Option.Some -> return value ?: throw IllegalStateException("No value")
        else -> throw IllegalStateException("No value")
    }
}
