package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

/**
 * A page was synced; the server has totalPages pages.
 */
data class CachedPagingSyncedItemsMsg(val page: Int, val totalPages: Int) : Message()
