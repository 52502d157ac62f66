package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.promo.PromoDetails
import com.zalvovik.domain.model.promo.PromoItem
import io.reactivex.Single
interface PromoRemoteSource {

    /**
     * getPromos is paged by number. getPromo fetches the details for one id.
     */
    fun getPromos(page: Int): Single<Paginator<PromoItem>>

    fun getPromo(id: String): Single<PromoDetails>

}
