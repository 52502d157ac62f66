/*
 * Lists four cache policies as plain enum constants with no attached behavior.
 */
package com.zalvovik.data

enum class CachePolicy {
    CACHE_ONLY,

    CACHE_UPDATE_IF_EMPTY,

    CLOUD_UPDATE_CACHE,

    CLOUD_ONLY
}
