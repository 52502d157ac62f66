package com.zalvovik.screen.wheel.presenter

import com.zalvovik.arch.message.Message

/**
 * Sent when paging has no more pages.
 */
object PagingEndedMsg : Message()
