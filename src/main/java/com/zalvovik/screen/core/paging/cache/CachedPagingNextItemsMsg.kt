package com.zalvovik.screen.core.paging.cache

import com.zalvovik.arch.message.Message

/**
 * Handled the same as CachedPagingNextPageMsg.
 */
object CachedPagingNextItemsMsg : Message()
