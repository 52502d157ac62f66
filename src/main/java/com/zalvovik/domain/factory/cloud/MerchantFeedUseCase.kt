/*
 * Chooses whose feed to request: the local store id kept in the session store when it is set,
 * otherwise the ids of every store the product repository returns. Both paths end in one remote
 * getFeed call with the same page, filter and sort. When the repository has no stores, no remote
 * call is made and an empty page is built locally.
 */
package com.zalvovik.domain.factory.cloud

import com.zalvovik.data.cloud.sources.SearchRemoteSource
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.screen.widget.filter.SortType
import io.reactivex.Single
import io.reactivex.functions.Function

class MerchantFeedUseCase(
    private val cloudDataStore: SearchRemoteSource,
    private val userPreferences: SessionStore,
    private val storesRepository: ProductRepository
) {

    /**
     * Fetches the feed of the stored merchant, or of all stores when none is stored.
     */
    fun fetchMerchantFeed(page: Int, sortType: SortType, filterPayload: FilterPayload): Single<Paginator<FeedItem>> {
        // The stored local store id is used as the merchant id; when it is null, the feed covers
        // every stored store.
        val merchantId = userPreferences.localStoreId
        return if (merchantId != null) {
            getFeedForMerchant(merchantId, page, sortType, filterPayload)
        } else {
            getAllMerchantsAndFetchFeed(page, sortType, filterPayload)
        }
    }

    private fun getFeedForMerchant(
        merchantId: String,
        page: Int,
        sortType: SortType,
        filterPayload: FilterPayload
    ): Single<Paginator<FeedItem>> {
        return cloudDataStore.getFeed(null, listOf(merchantId), page, filterPayload, sortType)
    }

    private fun getAllMerchantsAndFetchFeed(page: Int, sortType: SortType, filterPayload: FilterPayload): Single<Paginator<FeedItem>> {
        // The store list is read once and turned into ids by MerchantIdsMapper before any feed
        // request.
        return storesRepository.getAll()
            .map(MerchantIdsMapper)
            .flatMap { storeIds ->
                if (storeIds.isEmpty()) {
                    // With no store ids, the remote source is skipped and a Paginator with an
                    // empty item list is returned directly.
                    Single.just(Paginator(listOf(), 0, 0, 1, 1))
                } else {
                    cloudDataStore.getFeed(null, storeIds, page, filterPayload, sortType)
                }
            }
    }

    /**
     * Keeps list order and duplicates from getAll, taking one id per store.
     */
    private object MerchantIdsMapper : Function<List<StoreItem>, List<String>> {

        override fun apply(o: List<StoreItem>): List<String> {
            return mapToIds(o)
        }

        private fun mapToIds(stores: List<StoreItem>): List<String> {
            return stores.map { it.id }
        }

    }

}
