/*
 * Records category ids with the time they were viewed and reads back a limited number of those
 * ids.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.IdDateCache
import com.zalvovik.domain.repository.NotificationRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

class PreferredCategoryRepository(private val cachePreferredCategoryDataStore: IdDateCache) : NotificationRepository {

    override fun scheduleNotification(businessCategoryId: String, viewTime: DateTime): Completable {
        return cachePreferredCategoryDataStore.saveIdWithDate(businessCategoryId, viewTime)
    }

    /**
     * The limit is passed straight to the store, which decides which ids are returned and in what
     * order.
     */
    override fun observeNotifications(limit: Int): Single<List<String>> {
        return cachePreferredCategoryDataStore.getIdsLimit(limit)
    }
}
