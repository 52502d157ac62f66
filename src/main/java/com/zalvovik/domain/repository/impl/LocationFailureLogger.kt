/*
 * Logs location lookup problems under the ScannerState tag, with exceptions at error level and
 * messages at debug. It also serves as an OnFailureListener.
 */
package com.zalvovik.domain.repository.impl

import timber.log.Timber
import com.google.android.gms.tasks.OnFailureListener

internal object LocationFailureLogger : OnFailureListener {

    override fun onFailure(e: Exception) = log(e)

    fun log(e: Throwable) {
        Timber.tag("ScannerState").e(e)
    }

    fun log(message: String) {
        Timber.tag("ScannerState").d(message)
    }

}
