package com.zalvovik.screen.core.cache

import com.zalvovik.architecture.command.Command

/**
 * Only a CacheStateMachine with an equal namespace handles these commands.
 */
sealed class CacheCommand(val namespace: String) : Command()
