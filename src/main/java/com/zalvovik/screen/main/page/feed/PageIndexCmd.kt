/*
 * Message that carries a single page index value.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

class PageIndexCmd(
    val pageIndex: Int
) : Message()
