/*
 * Exposes a stream of geographic coordinates for offline stores.
 */
package com.zalvovik.domain.repository

import com.zalvovik.screen.offline.store.GeoCoordinate
import io.reactivex.Observable

interface OfflineStoreRepository {
    fun observeStores(): Observable<GeoCoordinate>
}
