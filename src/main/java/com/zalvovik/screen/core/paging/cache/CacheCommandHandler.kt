/*
 * Supplies the reducer's two async sources: a cache read up to a limit and a numbered page sync.
 */
package com.zalvovik.screen.core.paging.cache

import io.reactivex.Single

interface CacheCommandHandler<T: Any, PARAMS : Any> {

    fun getCachedItems(limit: Int, params: PARAMS): Single<CachedPagingResult<T>>

    fun fetchPage(page: Int, limit: Int, params: PARAMS): Single<CachedPagingSyncResult<T>>
}
