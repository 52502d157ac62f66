/*
 * Message sent when a banner's product row stops scrolling, with its visible index range.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

data class OnBannerProductsScrollStoppedMsg(
    val bannerPos: Int,
    val bannerType: String,
    val firstVisibleIndex: Int,
    val lastVisibleIndex: Int
) : Message()
