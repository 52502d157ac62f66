/*
 * Debug-logs each Permission emission under the UserPropertiesState tag; observePermission
 * attaches it with doOnNext to every permission stream.
 */
package com.zalvovik.domain.repository.impl

import timber.log.Timber
import io.reactivex.functions.Consumer

internal object PermissionStatusLogger : Consumer<com.tbruyelle.rxpermissions2.Permission> {

    override fun accept(status: com.tbruyelle.rxpermissions2.Permission) = log(status)

    fun log(status: com.tbruyelle.rxpermissions2.Permission) {
        Timber.tag("UserPropertiesState").d("location permission $status")
    }

}
