package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.mvu.command.Command

/**
 * Start paginator state using empty page parameters
 */
object StartPagingCmd : Command()
