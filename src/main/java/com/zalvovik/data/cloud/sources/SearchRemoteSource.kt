package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.widget.filter.SortType
import io.reactivex.Single
interface SearchRemoteSource{

    /**
     * sort is a FilterPayload and size is a SortType, so match arguments by type, not by name.
     */
    fun getFeed(query: String?, category: List<String>?, page: Int, sort: FilterPayload?, size: SortType): Single<Paginator<FeedItem>>
}
