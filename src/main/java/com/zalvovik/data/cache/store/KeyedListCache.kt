/*
 * Declares storage of Checkpoint lists keyed by string id, saved in batches of id–list pairs and
 * read per id.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.Checkpoint
import io.reactivex.Completable
import io.reactivex.Single

interface KeyedListCache {
    fun saveKeyedLists(listsByIds: List<Pair<String, List<Checkpoint>>>,): Completable
    fun getKeyedList(id: String): Single<List<Checkpoint>>
}
