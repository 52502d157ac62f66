/*
 * Holds an immutable snapshot of a cache-then-cloud load, and each transition returns a copy. The
 * two loading flags are private and are read only through isLoadingWithoutEntity.
 */
package com.zalvovik.screen.core.cache

import com.zalvovik.elm.BaseState

data class CachedEntityState<T, FetchParams>(
    val entity: T?,
    val fetchParams: FetchParams,

    private val isLoadingFromCache: Boolean,
    private val isLoadingFromCloud: Boolean,
    val error: Throwable?
) : BaseState() {

    /**
     * True only while a load runs and there is nothing to show yet: false after a cache hit, true
     * after a miss.
     */
    val isLoadingWithoutEntity: Boolean get() = (isLoadingFromCache || isLoadingFromCloud) && entity == null

    fun withCloudLoading(entity: T?): CachedEntityState<T, FetchParams> = copy(
        entity = entity,
        isLoadingFromCache = false,
        isLoadingFromCloud = true
    )

    fun withEntity(entity: T?): CachedEntityState<T, FetchParams> = copy(
        entity = entity,
        isLoadingFromCache = false,
        isLoadingFromCloud = false
    )

    /**
     * Also drops any entity shown from the cache, so a failed cloud load leaves only the error.
     */
    fun withError(err: Throwable): CachedEntityState<T, FetchParams> = copy(
        entity = null,
        isLoadingFromCache = false,
        isLoadingFromCloud = false,
        error = err
    )

    companion object {
        fun <T, FetchParams> loading(fetchParams: FetchParams): CachedEntityState<T, FetchParams> =
            CachedEntityState(
                entity = null,
                fetchParams = fetchParams,
                isLoadingFromCache = true,
                isLoadingFromCloud = true,
                error = null
            )
    }
}
