/*
 * Keeps badge models in a database table and returns them as a map keyed by each badge's type,
 * using one mapper to turn stored entities into models and the other to turn models into entities.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.badges.BadgeToCachedBadgeMapper
import com.zalvovik.data.badges.CachedBadgeToBadgeMapper
import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.MapCache
import com.zalvovik.domain.model.BadgeModel
import io.reactivex.Completable
import io.reactivex.Single

class BadgeCache(
    cacheDatabase: CacheDatabase,
    private val entityToModelMapper: CachedBadgeToBadgeMapper,
    private val modelToEntityMapper: BadgeToCachedBadgeMapper
) : MapCache {

    private val badgesDao = cacheDatabase.savedItemDao()

    /**
     * The models read back are keyed by their type field; if two share a type, toMap keeps the
     * later one.
     */
    override fun observeMap(): Single<Map<String, BadgeModel>> =

        badgesDao.observeAll()
            .map(entityToModelMapper::mapAll)
            .map { list -> list.map { it.type to it }.toMap() }

    override fun saveMap(badges: Map<String, BadgeModel>): Completable {
        return Completable.fromAction {
            // Only the values are stored, so the map keys passed in are dropped and rebuilt from
            // type on read.
            badgesDao.insertAll(modelToEntityMapper.mapAll(badges.values))
        }
    }


}
