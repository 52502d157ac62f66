/*
 * Base type for the commands the cache state machine runs, tagged with a namespace.
 */
package com.zalvovik.screen.core.cache

import com.zalvovik.elm.Command

sealed class CacheCommand(val namespace: String) : Command()
