/*
 * Reports a cache hit; this entity is shown while the cloud load runs.
 */
package com.zalvovik.screen.core.cache

data class EntityLoadedFromCacheMsg<out T>(
    val entity: T,
    private val ns: String = ""
) : CacheMsg(ns)
