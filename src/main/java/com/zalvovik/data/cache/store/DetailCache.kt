/*
 * Declares merchant model storage; saving returns a model as a Single, and a read by id may
 * complete empty.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.merchant.MerchantModel
import io.reactivex.Maybe
import io.reactivex.Single

interface DetailCache {
    fun saveDetail(detail: MerchantModel): Single<MerchantModel>
    fun observeDetail(id: String): Maybe<MerchantModel>
}
