package com.zalvovik.screen.wheel.presenter

import com.zalvovik.arch.command.Command

/**
 * Asks for the game to be loaded; force is off unless set.
 */
data class LoadGameCmd(
    val force: Boolean = false
) : Command()
