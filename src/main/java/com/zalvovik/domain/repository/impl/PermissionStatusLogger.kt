package com.zalvovik.domain.repository.impl

import timber.log.Timber
import io.reactivex.functions.Consumer

/**
 * Runs for every observed permission status, not only location.
 */
internal object PermissionStatusLogger : Consumer<com.e.a.a> {

    override fun accept(status: com.e.a.a) = log(status)

    fun log(status: com.e.a.a) {
        Timber.tag("UserPropertiesState").d("location permission $status")
    }

}
