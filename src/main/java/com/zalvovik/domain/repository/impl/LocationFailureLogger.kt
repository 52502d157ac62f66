package com.zalvovik.domain.repository.impl

import timber.log.Timber
import com.google.android.gms.tasks.OnFailureListener

internal object LocationFailureLogger : OnFailureListener {

    override fun onFailure(e: Exception) = log(e)

    fun log(e: Throwable) {
        Timber.a("ScannerState").a(e)
    }

    fun log(message: String) {
        Timber.a("ScannerState").a(message)
    }

}
