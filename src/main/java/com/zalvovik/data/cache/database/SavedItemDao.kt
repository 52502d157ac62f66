/*
 * Declares reading every BadgeEntity row as a Single and inserting a list of them.
 */
package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.BadgeEntity
import io.reactivex.Single
abstract class SavedItemDao {
    abstract fun observeAll(): Single<List<BadgeEntity>>

    abstract fun insertAll(categories: List<BadgeEntity>)
}
