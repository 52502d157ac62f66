package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.store.ItemCache
import com.zalvovik.data.cloud.api.MerchantApi
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.zalvovik.data.store.toDomain
import com.zalvovik.domain.model.StoreItem
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class OfflineStoreCacheImpl(
    private val service: MerchantApi
) : ItemCache {

    override fun getItems(): Single<List<StoreItem>> {
        return service.getOfflineStores()
            .map(StoreListResponseMapper)
            .subscribeOn(Schedulers.io())
    }

    override fun getItem(storeId: String): Single<StoreItem> {
        return service.getMerchant(storeId)
            .map(StoreResponseMapper)
            .subscribeOn(Schedulers.io())
    }

    private object StoreListResponseMapper :
        Function<ResponseEnvelope<List<MerchantDto>>, List<StoreItem>> {
        override fun apply(items: ResponseEnvelope<List<MerchantDto>>): List<StoreItem> {
            // An empty data list gives an empty item list.
            return items.data.map { it.toDomain() }
        }
    }

    private object StoreResponseMapper :
        Function<ResponseEnvelope<MerchantDto>, StoreItem> {
        override fun apply(response: ResponseEnvelope<MerchantDto>): StoreItem {
            return response.data.toDomain()
        }
    }
}
