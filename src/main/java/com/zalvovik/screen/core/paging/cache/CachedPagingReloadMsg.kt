/*
 * Reloads the first page from the cache and the sync together.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

object CachedPagingReloadMsg : Message()
