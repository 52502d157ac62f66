/*
 * Converts one API page envelope into a domain Paginator of feed items. The envelope's paging
 * numbers are copied unchanged.
 */
package com.zalvovik.data.mapper.store

import com.zalvovik.data.cloud.api.model.FeedItemListEnvelope
import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem

class FeedPaginatorMapper(
    private val feedItemMapper: FeedItemMapper,
) {
    fun toPage(
        item: FeedItemListEnvelope,
        badges: Map<String, BadgeModel>,
    ): Paginator<FeedItem> = Paginator(
        items = item.items.map { dto -> feedItemMapper.toDomain(dto, badges) },
        totalCount = item.paginator.totalCount,
        totalPages = item.paginator.totalPages,
        currentPage = item.paginator.currentPage,
        step = item.paginator.step
    )
}
