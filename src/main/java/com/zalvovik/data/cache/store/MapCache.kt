/*
 * Declares storage for a map from string keys to BadgeModel values, saved whole and read back as a
 * Single.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.BadgeModel
import io.reactivex.Completable
import io.reactivex.Single

interface MapCache {
    fun saveMap(map: Map<String,BadgeModel>): Completable
    fun observeMap(): Single<Map<String, BadgeModel>>
}
