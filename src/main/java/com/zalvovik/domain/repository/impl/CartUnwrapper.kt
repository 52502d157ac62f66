/*
 * Returns the cart inside the Optional, throwing IllegalStateException when it is not Some or
 * holds null.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.Optional
internal fun Optional<CacheableReservationRepository.ReservationCart>.unwrap(): CacheableReservationRepository.ReservationCart {
    when (this) {
        is Optional.Some -> return value ?: throw IllegalStateException("No value")
        else -> throw IllegalStateException("No value")
    }
}
