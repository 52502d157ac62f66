/*
 * Tracks coarse location and camera permissions, each in a BehaviorRelay seeded with its grant
 * state at construction, so observers get the current state at once. requestPermissions runs the
 * system request, pushes each result into its relay and, when a screen is given, reports location
 * results to analytics. sync re-reads grant states and emits only changes. locationGranted keeps
 * the analytics report firing until location is granted.
 */
package com.zalvovik.domain.repository.impl

import android.Manifest
import java.util.concurrent.ConcurrentHashMap
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.repository.MapRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay

class PermissionsManager(
    private val rxPermissions: RxPermissions,
    private val analyticsProcessor: AnalyticsTracker
) : MapRepository {

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA
    )

    private val pipes = ConcurrentHashMap<String, BehaviorRelay<Permission>>()
    private var locationGranted: Boolean

    init {
        locationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        permissions.forEach {
            val relay = BehaviorRelay.createDefault(
                Permission(
                    it,
                    rxPermissions.isGranted(it)
                )
            )
            pipes[it] = relay
        }
    }

    override fun observePermission(permissionType: String): Observable<Permission> {
        // Names outside the array, such as fine location, get an Observable that fails with
        // NotImplementedError.
        return pipes[permissionType]
            ?.hide()
            ?.doOnNext(PermissionStatusLogger)
            ?: Observable.error(NotImplementedError("permission $permissionType is not implemented yet"))
    }

    override fun requestPermissions(
        permissionType: Array<String>,
        screen: String?
    ): Observable<Permission> {
        return rxPermissions.requestEach(*permissionType)
            .doOnNext { pipes[it.name]?.accept(it) }
            .doOnNext { permission -> screen?.let { syncLocation(permission, it.toAnalyticsScreen().value) } }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun sync() {
        permissions.forEach { name ->
            pipes[name]?.let { relay ->
                val status = rxPermissions.isGranted(name)
                // For example, if the camera is granted in system settings, the first sync emits
                // Permission(CAMERA, true) and a repeat call emits nothing.
                if (status != relay.value?.granted)
                    relay.accept(Permission(name, status))
            }
        }
    }

    private fun syncLocation(status: Permission, screen: String) {
        // Once status.granted is recorded as true, no further location results are reported.
        if (status.name == Manifest.permission.ACCESS_COARSE_LOCATION && !locationGranted)
            // A denial keeps locationGranted false, so the next location result is tracked again.
            analyticsProcessor.trackGeoPermissionRequest(status.granted, screen)
                .also { locationGranted = status.granted }
    }

}
