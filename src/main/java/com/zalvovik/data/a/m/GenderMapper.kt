package com.zalvovik.data.a.m

import com.zalvovik.domain.model.user.Gender

/**
 * Конверсия `Gender` ↔ backend ключ (`man` / `woman` / `none`).
 */
object GenderMapper {

    /** Парсит gender-ключ в domain enum; неизвестный или null ключ даёт `UNKNOWN`. */
    fun fromKey(key: String?): Gender = when (key) {
        "man" -> Gender.MALE
        "woman" -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }

    /** Возвращает gender-ключ для отправки backend'у (`none` для `UNKNOWN`). */
    fun toKey(gender: Gender): String = when (gender) {
        Gender.MALE -> "man"
        Gender.FEMALE -> "woman"
        // fromKey has no "none" branch, so a key from toKey(UNKNOWN) still parses back to UNKNOWN
        // through else.
        Gender.UNKNOWN -> "none"
    }
}
