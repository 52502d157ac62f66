/*
 * Repeats the last cache read with its cumulative limit, without syncing.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

object CachedPagingRetryMsg : Message()
