package com.zalvovik.utils

/** isIoException in the form the cart calls it: NetworkUtils.isNetworkError(throwable). */
object NetworkUtils {
    fun isNetworkError(throwable: Throwable) = throwable.isIoException()
}
