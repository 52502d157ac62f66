/*
 * Message holding the first and last visible product indices after scrolling stops.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Message

data class OnProductsScrollStoppedMsg(
    val firstVisibleIndex: Int,
    val lastVisibleIndex: Int
) : Message()
