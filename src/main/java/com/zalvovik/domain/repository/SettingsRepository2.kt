/*
 * Declares access to stored settings: token, locale, keyed timestamps and strings with an
 * existence check, enabled and dark-mode flags, a stream of the enabled flag, and a reset.
 */
package com.zalvovik.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable

interface SettingsRepository2 {
    fun getToken(): String
    fun getLocale(): String
    fun getTimestamp(key: String): Long
    fun hasSetting(key: String): Boolean
    fun readSetting(key: String): String
    fun isEnabled(): Boolean
    fun isDarkMode(): Boolean
    fun observeEnabled(): Observable<Boolean>
    fun resetSettings(): Completable
}
