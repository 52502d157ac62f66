package com.zalvovik.screen.core.paging.cache

import com.zalvovik.arch.message.Message

/**
 * Restarts with the current fetch params. Ignored while a cache read is in flight.
 */
object CachedPagingRestartMsg : Message()
