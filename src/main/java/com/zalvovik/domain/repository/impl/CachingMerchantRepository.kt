/*
 * Loads a merchant's details from a local detail cache, from the remote promo source, or from
 * both, depending on the cache policy passed in. When a policy uses the remote result, that result
 * is passed to saveDetail, and whatever saveDetail emits is returned. Top merchant pages always
 * come from the remote source.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.CachePolicy
import com.zalvovik.data.cache.store.DetailCache
import com.zalvovik.data.cloud.sources.PromoRemoteSource
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem
import com.zalvovik.domain.repository.ItemRepository
import io.reactivex.Single

class CachingMerchantRepository(
    private val cacheMerchantDataStore: DetailCache,
    private val cloudMerchantDataStore: PromoRemoteSource
) : ItemRepository {
  override fun fetchItem(merchantId: String, policy: CachePolicy): Single<MerchantModel> {
    // The when has no else branch, so a new CachePolicy value must be given a branch here.
    return when (policy) {
      CachePolicy.CACHE_ONLY -> cacheMerchantDataStore.observeDetail(merchantId).toSingle()
      CachePolicy.CLOUD_UPDATE_CACHE -> cloudMerchantDataStore.getMerchant(merchantId)
          .flatMap { cacheMerchantDataStore.saveDetail(it) }
      CachePolicy.CLOUD_ONLY -> cloudMerchantDataStore.getMerchant(merchantId)
      // The remote request runs only when the cache lookup completes without a value.
      CachePolicy.CACHE_UPDATE_IF_EMPTY -> cacheMerchantDataStore.observeDetail(merchantId)
          .switchIfEmpty(cloudMerchantDataStore.getMerchant(merchantId)
              .flatMap { cacheMerchantDataStore.saveDetail(it) }
          )
    }
  }

  /**
   * Pages are never cached, so each call goes to the network.
   */
  override fun fetchItemDetails(page: Int): Single<Paginator<TopMerchantInfoItem>> {
    return cloudMerchantDataStore.getTopMerchants(page)
  }

}
