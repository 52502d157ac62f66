/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package com.zalvovik.data.cache.store

interface PlaceholderCache
