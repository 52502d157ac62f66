/*
 * Carries a failed command and its error back to the reducer.
 */
package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.Command
import com.zalvovik.elm.Message

data class CachedPagingErrorMsg(
    val err: Throwable,
    val cmd: Command
) : Message()
