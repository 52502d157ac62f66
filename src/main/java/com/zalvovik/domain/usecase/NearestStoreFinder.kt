/*
 * Finds the stored store closest to a given location, within a maximum distance.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.screen.offline.store.GeoCoordinate
import io.reactivex.Single

class NearestStoreFinder(
    private val storeRepository: ProductRepository
) {

    /**
     * Stores without coordinates are skipped, and only distances strictly below maxDistance count.
     * For example, stores at 500 and 12000 with the default 10000 give the 500 one. With none in
     * range the result is None.
     */
    fun findNearestStore(currentLocation: GeoCoordinate, maxDistance: Int = 10000): Single<Optional<StoreItem>> {
        return storeRepository.getAll()
            .map { stores ->
                stores
                    .asSequence()
                    .filter { it.geoCoordinate != null }
                    .map { it to currentLocation.distanceTo(it.geoCoordinate!!) }
                    .filter { (_, distanceMeters) -> distanceMeters < maxDistance }
                    .minByOrNull { (_, distanceMeters) -> distanceMeters }
                    ?.let { Optional.Some(it.first) } ?: Optional.None
            }
    }

    companion object
}
