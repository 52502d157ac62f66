package com.zalvovik.domain.model

import org.joda.time.DateTime

/**
 * API Access token with expiry time
 */
data class AccessToken(
    val token: String,
    // Expiration epoch time
    val validUntilMillis: Long,
    val tokenType: LoginType,
    val isUserJustCreated: Boolean,
    val refreshToken: String?
) {
    /**
     * A token whose expiry equals the current millisecond already counts as expired.
     */
    fun isExpired() =
        validUntilMillis <= DateTime
            .now()
            .millis

}
