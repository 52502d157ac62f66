/*
 * Requests one more page; it is ignored while a cache read is pending.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

object CachedPagingNextPageMsg : Message()
