/*
 * Holds a cache read result, with the requested limit echoed back.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

data class CachedPagingItemsLoadedFromCacheMsg<T>(
    val items: List<T>,
    val limitRequested: Int
) : Message()
