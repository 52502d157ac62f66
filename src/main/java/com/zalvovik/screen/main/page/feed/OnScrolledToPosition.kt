/*
 * Message reporting a scrolled-to position; instances are equal when positions match.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

data class OnScrolledToPosition(val position: Int) : Message()
