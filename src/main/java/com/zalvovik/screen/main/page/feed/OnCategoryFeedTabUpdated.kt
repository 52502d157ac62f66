/*
 * Message signalling a category feed tab update; isRedeemTab defaults to false.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

data class OnCategoryFeedTabUpdated(
    val categoryId: String,
    val isRedeemTab: Boolean = false
) : Message()
