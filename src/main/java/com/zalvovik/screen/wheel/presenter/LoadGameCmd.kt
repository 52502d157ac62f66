/*
 * A Command to load the game, where force defaults to false when omitted.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Command

data class LoadGameCmd(
    val force: Boolean = false
) : Command()
