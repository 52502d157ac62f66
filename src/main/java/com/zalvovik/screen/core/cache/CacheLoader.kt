/*
 * Supplies the two sources the state machine reads in turn: the cache first, then the cloud.
 */
package com.zalvovik.screen.core.cache

import io.reactivex.Single

interface CacheLoader<T, FetchParams> {
    fun retrieveFromCache(params: FetchParams): Single<T>
    fun fetchFromCloud(params: FetchParams): Single<T>
}
