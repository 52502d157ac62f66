/*
 * Requests one more page, handled the same way as CachedPagingNextPageMsg.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

object CachedPagingNextItemsMsg : Message()
