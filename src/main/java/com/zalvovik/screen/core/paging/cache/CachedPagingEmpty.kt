package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

/**
 * Starts a fresh sync from page 1 under the refresh indicator.
 */
object CachedPagingEmpty : Message()
