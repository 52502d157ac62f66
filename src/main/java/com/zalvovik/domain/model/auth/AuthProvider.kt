/*
 * Sign-in providers, each with a lowercase key and a capitalised form of that key.
 */
package com.zalvovik.domain.model.auth

enum class AuthProvider(val key: String) {
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    ;

    /**
     * Only the first character is capitalised, so "email" becomes "Email" and the rest of the key
     * is unchanged.
     */
    val normalizedKey: String = key.replaceFirstChar(Char::titlecase)
}
