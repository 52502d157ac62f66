/*
 * Authentication failure exception; its optional reason text can be read anywhere but only set
 * inside the class.
 */
package com.zalvovik.domain.model.auth

class AuthException : Exception() {
    var reason: String? = null
        private set

    companion object
}
