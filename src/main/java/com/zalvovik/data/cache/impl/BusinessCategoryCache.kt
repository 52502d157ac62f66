/*
 * Keeps business category ids with a last-view time in a DAO table: reads a limited page of keys
 * and inserts id/date pairs, both subscribed on the IO scheduler.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.ColorDao
import com.zalvovik.data.cache.entity.CategoryUpdate
import com.zalvovik.data.cache.store.IdDateCache
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

internal class BusinessCategoryCache(
    private val dao: ColorDao
) : IdDateCache {

    override fun getIdsLimit(limit: Int) = dao
        .loadKeysPage(limit)
        .subscribeOn(Schedulers.io())

    /**
     * The insert is deferred until subscription and then runs on an IO thread.
     */
    override fun saveIdWithDate(businessCategoryId: String, lastView: DateTime) = Completable
        .fromRunnable {
            dao.insert(CategoryUpdate(businessCategoryId, lastView))
        }.subscribeOn(Schedulers.io())
}
