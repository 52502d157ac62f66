/*
 * Classifies throwables as I/O or server failures and reports them to Crashlytics, with the
 * ErrorUtils object forwarding to the extension functions.
 */
package com.zalvovik.utils

import android.util.Log
import com.crashlytics.android.Crashlytics
import java.io.IOException
import retrofit2.HttpException

fun Throwable.isIoException(): Boolean {
    return this is IOException
}

fun Throwable.isServerError(): Boolean {
    // True only for an HttpException whose code() falls in 500..599.
    return (this is HttpException) && (this.code() in 500..599)
}

fun Throwable.logException() {
    Crashlytics.logException(this)
}

fun Throwable.logNetworkError() {
    // An HTTP failure logs its raw error body under one tag and an I/O failure logs its localized
    // message under another. Any other throwable logs nothing.
    if (this is HttpException) {
        val errorMessage = this.response().errorBody()?.string()
        Crashlytics.log(Log.ERROR, "FM_HTTP_ERROR", errorMessage)
        return
    } else if (this is IOException) {
        val errorMessage = this.localizedMessage
        Crashlytics.log(Log.ERROR, "FM_IO_ERROR", errorMessage)
        return
    }
}

/** The functions above in the form their callers use: ErrorUtils.x(throwable). */
object ErrorUtils {
    fun isServerError(throwable: Throwable) = throwable.isServerError()
    fun logException(throwable: Throwable) = throwable.logException()
    fun logNetworkError(throwable: Throwable) = throwable.logNetworkError()
}
