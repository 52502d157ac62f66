package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Command

/**
 * Start paginator state using empty page parameters
 */
object StartPagingCmd : Command()
