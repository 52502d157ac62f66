/*
 * Paging inputs; categoryId and isShazamActive are copied into each page request.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.domain.model.feed.FeedSection

data class RedeemPagingParams(
    val categoryId: String?,
    val feedMode: FeedSection,
    val isShazamActive: Boolean
)
