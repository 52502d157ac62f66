/*
 * Declares abstract cache operations in which observeAll emits ProductEntity lists while both
 * insert methods take RecentEntity rows.
 */
package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.ProductEntity
import com.zalvovik.data.cache.entity.RecentEntity
import io.reactivex.Maybe
abstract class NotificationDao {
    abstract fun observeAll(): Maybe<List<ProductEntity>>

    abstract fun deleteAll()

    abstract fun insert(recent: RecentEntity)

    abstract fun insertAll(recents: List<RecentEntity>)

}
