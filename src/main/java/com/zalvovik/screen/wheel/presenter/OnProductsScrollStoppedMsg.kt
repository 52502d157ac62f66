/*
 * A Message holding the first and last visible product indices when scrolling stops.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message

data class OnProductsScrollStoppedMsg(
    val firstVisibleIndex: Int,
    val lastVisibleIndex: Int
) : Message()
