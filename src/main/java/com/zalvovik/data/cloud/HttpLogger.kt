/*
 * Sends each OkHttp log line to Timber as a debug message tagged OKHTTP, through one shared
 * instance.
 */
package com.zalvovik.data.cloud

import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLogger private constructor() : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        timber.log.Timber.tag("OKHTTP").d(message)
    }

    companion object {
        val instance = HttpLogger()
    }
}
