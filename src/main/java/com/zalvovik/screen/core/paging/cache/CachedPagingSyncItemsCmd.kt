package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Command

/**
 * Syncs one server page into the cache.
 */
data class CachedPagingSyncItemsCmd<FETCH_PARAMS>(val page: Int, val pageSize: Int, val params: FETCH_PARAMS) : Command()
