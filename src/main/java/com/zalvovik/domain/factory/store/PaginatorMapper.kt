/*
 * Wraps a plain list of feed items in a Paginator whose count, page and step fields are all zero.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.functions.Function

internal object PaginatorMapper : Function<List<FeedItem>, Paginator<FeedItem>> {
    override fun apply(items: List<FeedItem>): Paginator<FeedItem> =
        Paginator(items, totalCount = 0, totalPages = 0, currentPage = 0, step = 0)
}
