package com.zalvovik.screen.core.paging.cache

import com.zalvovik.arch.command.Command
import com.zalvovik.arch.message.Message

/**
 * cmd is the command that failed. The reducer accepts only a cache-load or sync command here and
 * throws for any other.
 */
data class CachedPagingErrorMsg(
    val err: Throwable,
    val cmd: Command
) : Message()
