/*
 * Wraps runtime permission checks and requests as streams of RxPermissions results, with an
 * optional screen name, plus a sync call.
 */
package com.zalvovik.domain.repository

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.Observable

interface MapRepository {
    fun observePermission(permissionType: String): Observable<Permission>
    fun requestPermissions(permissionType: Array<String>, screen: String?): Observable<Permission>
    fun sync()
}
