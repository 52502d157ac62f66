/*
 * Declares synchronous status checks and settings read as a Color2, refreshed through sync.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.common.Color2
import io.reactivex.Completable

interface SettingsRepository {

    fun isOnline(): Boolean

    fun isReady(): Boolean

    fun getSettings(): Color2

    fun sync(): Completable

    fun isEnabled(): Boolean
}
