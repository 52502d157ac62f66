/*
 * Loads and saves a single merchant's details in the local database, converting between
 * MerchantModel and the stored entity with separate mappers for each direction. Both database
 * calls are moved to the io scheduler with subscribeOn, so callers may subscribe from any thread.
 */
package com.zalvovik.data.cache.impl

import timber.log.Timber
import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.DetailCache
import com.zalvovik.data.mapper.sync.MerchantEntityToItemMapper
import com.zalvovik.data.mapper.sync.MerchantItemToEntityMapper
import com.zalvovik.domain.model.merchant.MerchantModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MerchantCacheImpl(appDatabase: CacheDatabase,
                        private val itemToEntityMapper: MerchantItemToEntityMapper,
                        private val entityToItemMapper: MerchantEntityToItemMapper
) : DetailCache {

    private val merchantsDao = appDatabase.merchantsDao()

    override fun observeDetail(merchantId: String): Maybe<MerchantModel> {
        return merchantsDao.loadByKey(merchantId)
            .subscribeOn(Schedulers.io())
            .map { entityToItemMapper.map(it) }
    }

    override fun saveDetail(merchant: MerchantModel): Single<MerchantModel> {
        return Completable
            .fromAction { merchantsDao.insert(itemToEntityMapper.map(merchant)) }
            .subscribeOn(Schedulers.io())
            .doOnError(LogErrorConsumer)
            .andThen(Single.just(merchant))
    }

    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }
}
