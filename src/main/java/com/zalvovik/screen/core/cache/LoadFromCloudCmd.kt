/*
 * Tells the CacheLoader to fetch the entity for params from the cloud.
 */
package com.zalvovik.screen.core.cache

data class LoadFromCloudCmd<FetchParams>(
    val params: FetchParams,
    private val ns: String
) : CacheCommand(ns)
