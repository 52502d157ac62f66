package com.zalvovik.screen.wheel.presenter

import com.zalvovik.arch.command.Command

/**
 * Has no payload; one shared instance.
 */
object ShowWheelCmd : Command()
