/*
 * Tells the CacheLoader to read the entity for params from the cache.
 */
package com.zalvovik.screen.core.cache

data class LoadFromCacheCmd<FetchParams>(
    val params: FetchParams,
    private val ns: String
) : CacheCommand(ns)
