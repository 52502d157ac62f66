/*
 * Loads the address list, turning two boolean flags into the cache policy the repository receives.
 */
package com.zalvovik.domain.address

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Single

class GetAddressesUseCase(private val repository: AddressRepository) {
    fun execute(fromCache: Boolean, cacheOnly: Boolean = false): Single<List<AddressItem>> = repository.getAddresses(
            when {
                // cacheOnly only matters when fromCache is true; for example, (false, true) skips
                // both branches and gets CLOUD_UPDATE_CACHE.
                fromCache && cacheOnly -> CachePolicy.CACHE_ONLY
                fromCache -> CachePolicy.CACHE_UPDATE_IF_EMPTY
                else -> CachePolicy.CLOUD_UPDATE_CACHE
            }
    )
}
