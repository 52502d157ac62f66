/*
 * Declares storage of lootbox items grouped by place: a one-shot list per place, a stream per
 * category, single or batch writes, and clearing a place.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.model.lootbox.LootboxPlace
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface CartRepository2 {
    fun observeItems(place: LootboxPlace): Single<List<LootboxItem>>
    fun observeItem(categoryId: String): Flowable<LootboxItem>
    fun addItem(item: LootboxItem): Completable
    fun addItems(items: List<LootboxItem>): Completable
    fun removeItems(place: LootboxPlace): Completable
}
