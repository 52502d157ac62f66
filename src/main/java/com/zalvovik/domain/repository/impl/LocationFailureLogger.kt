package com.zalvovik.domain.repository.impl

import c.a.a
import com.google.android.gms.tasks.OnFailureListener

internal object LocationFailureLogger : OnFailureListener {

    override fun onFailure(e: Exception) = log(e)

    fun log(e: Throwable) {
        a.a("ScannerState").a(e)
    }

    fun log(message: String) {
        a.a("ScannerState").a(message)
    }

}
