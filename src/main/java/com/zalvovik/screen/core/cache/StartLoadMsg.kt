/*
 * Starts a load; update ignores these params and reuses the state's fetchParams.
 */
package com.zalvovik.screen.core.cache

data class StartLoadMsg<FetchParams>(
    private val params: FetchParams,
    private val ns: String = ""
) : CacheMsg(ns)
