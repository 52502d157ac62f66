/*
 * Message carrying a scroll target given as a string, not a position.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

data class ScrollToMsg(val scrollTo: String) : Message()
