package com.zalvovik.data.cloud.url

import okhttp3.HttpUrl

/**
 * Builds an absolute URL on a base URL: path segments first, then query parameters, each value
 * encoded once.
 */
class ApiUrlBuilder private constructor(private val builder: HttpUrl.Builder) {

    fun appendPath(path: String): ApiUrlBuilder = apply { builder.addPathSegments(path.trim('/')) }

    fun addQuery(name: String, value: String): ApiUrlBuilder = apply { builder.addQueryParameter(name, value) }

    fun append(path: String): ApiUrlBuilder = appendPath(path)

    fun append(name: String, value: String): ApiUrlBuilder = addQuery(name, value)

    fun path(path: String): ApiUrlBuilder = appendPath(path)

    fun query(name: String, value: String): ApiUrlBuilder = addQuery(name, value)

    fun withParam(name: String, value: String): ApiUrlBuilder = addQuery(name, value)

    fun param(name: String, value: String): ApiUrlBuilder = addQuery(name, value)

    fun build(): String = builder.build().toString()

    companion object {
        fun fromBaseUrl(baseUrl: String): ApiUrlBuilder = ApiUrlBuilder(HttpUrl.get(baseUrl).newBuilder())

        fun create(baseUrl: String): ApiUrlBuilder = fromBaseUrl(baseUrl)

        fun of(baseUrl: String): ApiUrlBuilder = fromBaseUrl(baseUrl)
    }
}
