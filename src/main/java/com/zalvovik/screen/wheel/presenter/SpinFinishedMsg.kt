package com.zalvovik.screen.wheel.presenter

import com.zalvovik.arch.message.Message

/**
 * Sent when the wheel stops spinning.
 */
object SpinFinishedMsg : Message()
