package com.zalvovik.data.cloud.url

import android.net.Uri

/**
 * Builds a URL from a base, path segments and query parameters, each encoded.
 */
class UrlBuilder private constructor(base: String) {

    private val builder: Uri.Builder = Uri.parse(base).buildUpon()

    fun path(path: String) = apply { builder.appendEncodedPath(path) }

    fun param(name: String, value: String) = apply { builder.appendQueryParameter(name, value) }

    fun build(): String = builder.build().toString()

    companion object {
        @JvmStatic
        fun from(base: String) = UrlBuilder(base)
    }
}
