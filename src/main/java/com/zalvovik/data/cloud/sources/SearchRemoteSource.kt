package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.widget.filter.SortType
import io.reactivex.Single
interface SearchRemoteSource{

    /**
     * A null filterPayload sends the plain feed body; selectedCategories replace the filter's tags.
     */
    fun getFeed(query: String?, selectedCategories: List<String>?, page: Int, filterPayload: FilterPayload?, sortType: SortType): Single<Paginator<FeedItem>>
}
