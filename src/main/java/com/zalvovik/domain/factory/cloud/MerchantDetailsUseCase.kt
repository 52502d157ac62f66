/*
 * Builds a merchant details stream from the item repository: a cache read followed by a cloud
 * read, both through fetchItem with different cache policies.
 */
package com.zalvovik.domain.factory.cloud

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.repository.ItemRepository
import io.reactivex.Observable

class MerchantDetailsUseCase(private val merchantRepo: ItemRepository) {

    /**
     * Get merchant details with cache-first strategy.
     * 1. Emit cached merchant immediately
     * 2. Emit fresh merchant from cloud
     */
    fun getMerchantDetails(merchantId: String): Observable<MerchantModel> {
        // concat subscribes to the cloud read only after the cache read completes, so a cached
        // merchant, if any, comes first.
        return Observable.concat(
            loadCachedDetails(merchantId),
            loadCloudDetails(merchantId)
        )
    }

    private fun loadCachedDetails(merchantId: String): Observable<MerchantModel> {
        // A failed cache read becomes an empty stream, so a cache miss never blocks the cloud
        // read; cloud errors still reach subscribers.
        return merchantRepo.fetchItem(merchantId, CachePolicy.CACHE_ONLY)
            .toObservable()
            .onErrorResumeNext(Observable.empty())
    }

    private fun loadCloudDetails(merchantId: String): Observable<MerchantModel> {
        return merchantRepo.fetchItem(merchantId, CachePolicy.CLOUD_UPDATE_CACHE)
            .toObservable()
    }

}
