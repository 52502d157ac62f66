/*
 * Fetches a single merchant and paged top-merchant lists from MerchantApi and maps the responses
 * into domain models, subscribing on the io scheduler so the requests run off the caller's thread.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.MerchantApi
import com.zalvovik.data.cloud.sources.PromoRemoteSource
import com.zalvovik.data.mapper.sync.toMerchant
import com.zalvovik.data.mapper.sync.TopMerchantMapper
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MerchantCloudRepository(
    private val service: MerchantApi,
    private val topMerchantMapper: TopMerchantMapper
) : PromoRemoteSource {

    override fun getMerchant(merchantId: String): Single<MerchantModel> {
        // Only the response's data field is converted to a MerchantModel.
        return service.getMerchant(merchantId)
            .map { it.data.toMerchant() }
            .subscribeOn(Schedulers.io())
    }

    override fun getTopMerchants(page: Int): Single<Paginator<TopMerchantInfoItem>> {
        // The whole paged response goes to the mapper, which builds the Paginator. The page number
        // is passed to the API unchanged.
        return service.getTopMerchants(page)
            .subscribeOn(Schedulers.io())
            .map { topMerchantMapper.map(it) }
    }
}
