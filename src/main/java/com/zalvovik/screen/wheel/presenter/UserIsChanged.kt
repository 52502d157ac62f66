package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message

/**
 * Sent when the signed-in state changes, so the wheel game is loaded again for the new user.
 */
object UserIsChanged : Message()
