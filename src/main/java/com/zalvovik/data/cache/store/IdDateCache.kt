/*
 * Declares storage of ids paired with DateTime values, read back as an id list capped by limit.
 */
package com.zalvovik.data.cache.store

import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

interface IdDateCache {
    fun saveIdWithDate(id: String, date: DateTime): Completable
    fun getIdsLimit(limit: Int): Single<List<String>>
}
