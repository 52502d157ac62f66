/*
 * Requests a cache read with a cumulative item limit and fetch params.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Command

data class CachedPagingLoadItemsFromCacheCmd<FETCH_PARAMS>(val limit: Int, val params: FETCH_PARAMS) : Command()
