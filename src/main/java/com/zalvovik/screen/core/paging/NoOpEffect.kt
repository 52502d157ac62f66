package com.zalvovik.screen.core.paging

import com.zalvovik.elm.message.Message

/**
 * Singleton message, so every use is the same instance.
 */
object NoOpEffect : Message()
