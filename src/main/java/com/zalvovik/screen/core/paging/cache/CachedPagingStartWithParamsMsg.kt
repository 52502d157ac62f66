/*
 * Starts paging with new fetch params; the reducer reads only params, never customParams.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Message

data class CachedPagingStartWithParamsMsg<PARAMS, FETCH_PARAMS>(
    val customParams: PARAMS? = null,
    val params: FETCH_PARAMS? = null
) : Message()
