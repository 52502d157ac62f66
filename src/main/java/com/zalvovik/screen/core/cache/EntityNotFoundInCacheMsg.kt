/*
 * Reports that the cache lookup failed for any reason; the load continues from the cloud with no
 * entity.
 */
package com.zalvovik.screen.core.cache

data class EntityNotFoundInCacheMsg(private val ns: String = "") : CacheMsg(ns)
