/*
 * Base type for the load results sent back to the state machine, tagged with a namespace.
 */
package com.zalvovik.screen.core.cache

import com.zalvovik.elm.Message

sealed class CacheMsg(val namespace: String) : Message()
