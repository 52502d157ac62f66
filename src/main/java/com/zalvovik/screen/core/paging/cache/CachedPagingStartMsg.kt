/*
 * Starts loading page one with the fetch params already in state.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

object CachedPagingStartMsg : Message()
