package com.zalvovik.screen.wheel.presenter

import com.zalvovik.arch.command.Command

/**
 * Has no payload, so one shared instance serves every use.
 */
object ResetPagingCmd : Command()
