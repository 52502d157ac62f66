/*
 * Publishes device coordinates through a BehaviorRelay, so each subscriber first gets the latest
 * known point. The first subscription creates a fused location client and asks for the last
 * location. If that is null, it requests high-accuracy updates, and their callback feeds the same
 * relay. Disposal removes those updates and clears the client. The observable subscribes on the
 * main thread, so client setup and the update callbacks, which use the main looper, share that
 * thread.
 */
package com.zalvovik.domain.repository.impl

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.zalvovik.screen.offline.store.GeoCoordinate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zalvovik.domain.repository.OfflineStoreRepository

class LocationScanner(
        private val context: Context
) : OfflineStoreRepository {

    private val relay = BehaviorRelay.create<GeoCoordinate>()
    private val callback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            if (result != null) {
                // lastLocation is the most recent fix in the delivered batch.
                relay.accept(GeoCoordinate(result.lastLocation.latitude, result.lastLocation.longitude))
            }
        }
    }
    private var client: FusedLocationProviderClient? = null

    override fun observeStores(): Observable<GeoCoordinate> {
        return Observable.defer {
            // Only a subscription with no lookup running starts one. Others just attach to the relay.
            if (client == null) {
                client = LocationServices.getFusedLocationProviderClient(context)
                try {
                    LocationFailureLogger.log("add location listener")
                    client?.lastLocation?.addOnSuccessListener {
                        LocationFailureLogger.log("location1")
                        // Without a known last location, fall back to active location updates
                        it?.let {
                            LocationFailureLogger.log("location2 $it")
                            relay.accept(GeoCoordinate(it.latitude, it.longitude))
                        } ?: requestUpdates()
                    }
                    client?.lastLocation?.addOnFailureListener(LocationFailureLogger)
                } catch (e: SecurityException) {
                    LocationFailureLogger.log(e)
                }
            }
            relay.hide()
        }.doOnDispose {
            // Ending the subscription stops the fallback updates; the next one starts the lookup again.
            client?.removeLocationUpdates(callback)
            client = null
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("MissingPermission")
    private fun requestUpdates() {
        val request = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = Companion.interval
            fastestInterval = Companion.fastestInterval
        }

        // client is null if the subscription was disposed before the last-location success
        // arrived, and then no updates are requested.
        client?.requestLocationUpdates(
            request,
            callback,
            context.mainLooper
        )
    }

    companion object {
        /**
         * Intervals are in milliseconds: updates come about every 10 s, but no faster than every 2
         * s.
         */
        private var interval: Long = 10 * 1000
        private var fastestInterval: Long = 2 * 1000
    }

}
