/*
 * Command carrying a numeric list position to scroll to directly.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Command

data class ScrollToPositionCmd(val position: Int) : Command()
