package com.zalvovik.domain.repository.impl

import android.Manifest
import java.util.concurrent.ConcurrentHashMap
import com.e.a.a
import com.e.a.b
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.repository.PermissionsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Keeps one replaying relay per tracked permission, so observers see the current status
 * immediately.
 */
class PermissionsManager(
    private val rxPermissions: b,
    private val analyticsProcessor: AnalyticsTracker
) : PermissionsRepository {

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA
    )

    private val pipes = ConcurrentHashMap<String, BehaviorRelay<a>>()
    private var locationGranted: Boolean

    init {
        // Location analytics is reported only while this is false.
        locationGranted = rxPermissions.a(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Only these permissions get relays. Any other type makes observePermission emit an error.
        permissions.forEach {
            val relay = BehaviorRelay.createDefault(
                a(
                    it,
                    rxPermissions.a(it)
                )
            )
            pipes[it] = relay
        }
    }

    override fun observePermission(permissionType: String): Observable<a> {
        return pipes[permissionType]
            ?.hide()
            ?.doOnNext(PermissionStatusLogger)
            ?: Observable.error(NotImplementedError("permission $permissionType is not implemented yet"))
    }

    override fun requestPermissions(
        permissionType: Array<String>,
        screen: String?
    ): Observable<a> {
        // Request results are pushed into the matching relay so existing observers see them.
        // Results for untracked permissions are dropped.
        return rxPermissions.b(*permissionType)
            .doOnNext { pipes[it.a]?.accept(it) }
            .doOnNext { permission -> screen?.let { syncLocation(permission, it.toAnalyticsScreen().value) } }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads each tracked permission again and emits only when the value differs from the relay's
     * last one.
     */
    override fun sync() {
        permissions.forEach { name ->
            pipes[name]?.let { relay ->
                val status = rxPermissions.a(name)
                if (status != relay.value?.b)
                    relay.accept(a(name, status))
            }
        }
    }

    private fun syncLocation(status: a, screen: String) {
        // Once status.b is recorded as true, no further location results are reported.
        if (status.a == Manifest.permission.ACCESS_COARSE_LOCATION && !locationGranted)
            analyticsProcessor.trackLocationPermission(status.b, screen)
                .also { locationGranted = status.b }
    }

}
