/*
 * Reports a cloud load success; this entity becomes final and loading stops.
 */
package com.zalvovik.screen.core.cache

data class EntityLoadedFromCloudMsg<out T>(
    val entity: T,
    private val ns: String = ""
) : CacheMsg(ns)
