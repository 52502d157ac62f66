/*
 * Keeps lootbox items in a local store, grouped by place, and exposes the operations to replace,
 * add, read and delete them.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.ReviewCache
import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.model.lootbox.LootboxPlace
import com.zalvovik.domain.repository.CartRepository2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class LootboxRepository(private val lootboxCacheDatastore: ReviewCache) : CartRepository2 {

    /**
     * Replaces every stored item: andThen starts the save only after the clear has completed, so
     * the new list is not wiped.
     */
    override fun addItems(lootboxes: List<LootboxItem>): Completable {
        return lootboxCacheDatastore.clearReviews()
                .andThen(lootboxCacheDatastore.saveReviews(lootboxes))
    }

    /**
     * Adds one item without clearing the others.
     */
    override fun addItem(lootbox: LootboxItem): Completable {
        return lootboxCacheDatastore.saveReviews(listOf(lootbox))
    }

    /**
     * Reads the items for one place; an empty result from the store becomes an error instead of an
     * empty list.
     */
    override fun observeItems(place: LootboxPlace): Single<List<LootboxItem>> {
        return lootboxCacheDatastore.observeReviews(place).toSingle()
    }

    override fun removeItems(lootboxPlace: LootboxPlace): Completable {
        return lootboxCacheDatastore.deleteReviews(lootboxPlace)
    }

    /**
     * Streams one item looked up by the given id.
     */
    override fun observeItem(categoryId: String): Flowable<LootboxItem> {
        return lootboxCacheDatastore.getReview(categoryId)
    }
}
