/*
 * Wraps an API error response so that both message getters return its error message, which may be
 * null.
 */
package com.zalvovik.data.cloud.api.exception

import com.zalvovik.data.cloud.api.model.ResponseMeta

class AuthApiException(meta: ResponseMeta) : Exception(meta.errorMessage) {

    private val errorMessage: String? = meta.errorMessage

    override fun getLocalizedMessage(): String? = errorMessage

    override val message: String?
        get() = errorMessage
}
