/*
 * Declares merchant lookups: one merchant by id under a cache policy, and a numbered page of
 * top-merchant entries wrapped in a paginator.
 */
package com.zalvovik.domain.repository

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem
import io.reactivex.Single

interface ItemRepository {
    fun fetchItem(merchantId:String, cachePolicy: CachePolicy): Single<MerchantModel>
    fun fetchItemDetails(page: Int): Single<Paginator<TopMerchantInfoItem>>
}
