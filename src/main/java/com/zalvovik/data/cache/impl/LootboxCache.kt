package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.database.ProductDao
import com.zalvovik.data.cache.entity.LootboxEntity
import com.zalvovik.data.cache.entity.toCache
import com.zalvovik.data.cache.entity.toDomain
import com.zalvovik.data.cache.store.ReviewCache
import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.model.lootbox.LootboxPlace
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class LootboxCache(
    database: CacheDatabase
) : ReviewCache {

    private val lootboxDao: ProductDao = database.couponDao()

    /**
     * Only a feed place is handled: its feedId and 1 are passed to loadPage, and each loaded list
     * is converted to domain items.
     */
    override fun observeReviews(place: LootboxPlace): Maybe<List<LootboxItem>> {
        return when (place) {
            is FeedLootboxPlace -> lootboxDao.loadPage(place.feedId, 1).map(ToItems)
        }
    }

    override fun saveReviews(lootboxes: List<LootboxItem>): Completable =
        Completable.fromAction {
            lootboxDao.insertAll(lootboxes.map { it.toCache() })
        }

    override fun clearReviews(): Completable =
        Completable.fromAction { lootboxDao.deleteAll() }

    /**
     * Each entity the DAO's Flowable emits is converted to a domain item.
     */
    override fun getReview(categoryId: String): Flowable<LootboxItem> {
        return lootboxDao.observePage(categoryId, 1).map(LootboxEntity::toDomain)
    }

    /**
     * Removes rows through deletePage with the same feedId and 1 arguments that observeReviews
     * loads with.
     */
    override fun deleteReviews(lootboxPlace: LootboxPlace): Completable =
        when (lootboxPlace) {
            is FeedLootboxPlace -> Completable.fromAction {
                lootboxDao.deletePage(lootboxPlace.feedId, 1)
            }
        }

    /**
     * A stateless converter, shared as a single object by observeReviews.
     */
    private object ToItems : Function<List<LootboxEntity>, List<LootboxItem>> {
        override fun apply(t: List<LootboxEntity>): List<LootboxItem> = t.map { it.toDomain() }
    }
}
