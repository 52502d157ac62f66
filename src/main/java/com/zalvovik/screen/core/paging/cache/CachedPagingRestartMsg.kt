/*
 * Restarts loading with the fetch params already held in state.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

object CachedPagingRestartMsg : Message()
