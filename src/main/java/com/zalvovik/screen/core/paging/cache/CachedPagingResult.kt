/*
 * Wraps the items returned by a cache read.
 */
package com.zalvovik.screen.core.paging.cache

data class CachedPagingResult<T>(val items: List<T>)
