/*
 * Converts a token DTO into a domain AccessToken always marked as anonymous, turning the relative
 * expiry into an absolute millisecond timestamp.
 */
package com.zalvovik.data.mapper.token

import com.zalvovik.data.cloud.api.model.AccessTokenDto
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.domain.model.LoginType
import org.joda.time.DateTime

object AccessTokenMapper {

    /**
     * Maps an anonymous token; the expiry is counted from the current time.
     */
    fun toDomain(dto: AccessTokenDto): AccessToken {
        // expiresIn is treated as seconds, so 3600 becomes 3,600,000 ms, which is then added to
        // the current time.
        val expirationMillis = dto.expiresIn * 1000
        val expirationTimestamp = DateTime.now().millis + expirationMillis

        return AccessToken(
            token = dto.accessToken,
            validUntilMillis = expirationTimestamp,
            tokenType = LoginType.ANONYMOUSE,
            isUserJustCreated = dto.isUserJustCreated,
            refreshToken = dto.refreshToken
        )
    }
}
