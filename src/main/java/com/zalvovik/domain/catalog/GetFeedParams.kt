/*
 * Holds one feed request's options; FeedLoader checks these flags in order to choose a payload.
 */
package com.zalvovik.domain.catalog

data class GetFeedParams(
    val categoryId: String?,
    val page: Int,
    val forBestSellers: Boolean,
    val forDiscover: Boolean,
    val forLoyalty: Boolean,
    val randomPageNumber: Boolean,
    val isShazamActive: Boolean,
) {
    /**
     * False for a null, empty or whitespace-only categoryId.
     */
    val hasCategoryId = !categoryId.isNullOrBlank()
}
