package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem
import io.reactivex.Single
interface PromoRemoteSource {

    /**
     * getTopMerchants is paged by number. getMerchant fetches the details for one id.
     */
    fun getTopMerchants(page: Int): Single<Paginator<TopMerchantInfoItem>>

    fun getMerchant(id: String): Single<MerchantModel>

}
