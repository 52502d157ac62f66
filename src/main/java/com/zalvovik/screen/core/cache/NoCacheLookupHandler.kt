package com.zalvovik.screen.core.cache

import android.arch.persistence.room.EmptyResultSetException
import io.reactivex.Single

// The cache lookup always fails, so loading goes straight to the cloud.
abstract class NoCacheLookupHandler<T, FetchParams> : CacheLoader<T, FetchParams> {
    /**
     * The machine maps this error to a cache miss, so subclasses implement only fetchFromCloud.
     */
    override fun retrieveFromCache(params: FetchParams): Single<T> =
        Single.error(EmptyResultSetException("no need for cache lookup"))
}
