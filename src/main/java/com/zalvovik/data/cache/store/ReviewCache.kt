/*
 * Declares storage for lootbox items per LootboxPlace, with reads and deletes per place, a full
 * clear, and a Flowable lookup by category id.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.model.lootbox.LootboxPlace
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ReviewCache {
    fun saveReviews(lootboxes: List<LootboxItem>): Completable
    fun observeReviews(place: LootboxPlace): Maybe<List<LootboxItem>>
    fun getReview(categoryId: String): Flowable<LootboxItem>
    fun deleteReviews(place: LootboxPlace): Completable
    fun clearReviews(): Completable
}
