package com.zalvovik.screen.core.paging.cache

/**
 * The result of syncing one remote page: its items and the total page count.
 */
data class CachedPagingSyncResult<T>(val items: List<T>, val totalPages: Int)
