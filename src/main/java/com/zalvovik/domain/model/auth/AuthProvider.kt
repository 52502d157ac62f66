package com.zalvovik.domain.model.auth

import kotlin.j.n

enum class AuthProvider(val key: String) {
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    ;

    /**
     * Computed once per constant from key when the enum initializes.
     */
    val normalizedKey: String = n.b(key)
}
