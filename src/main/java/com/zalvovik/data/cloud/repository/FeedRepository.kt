/*
 * Builds one feed search request and returns a page of FeedItem values. The body starts from the
 * mapped filter payload or a default. It then gets the selected categories, a tag list taken from
 * those categories or the free-text query, the page, the sort settings, the login state and the
 * currency expiry time. The feed call is paired with currency rates so the paginator mapper can
 * build the page from both.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.FeedApi
import com.zalvovik.data.cloud.event.filter.FeedGenderBody
import com.zalvovik.data.cloud.sources.SearchRemoteSource
import com.zalvovik.data.mapper.store.FeedPaginatorMapper
import com.zalvovik.data.mapper.config.FilterMapper
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.CurrencyRateRepository
import com.zalvovik.screen.widget.filter.SortType
import com.zalvovik.utils.reactive.zipToPair
import io.reactivex.Single

class FeedRepository
constructor(
    private val apiService: FeedApi,
    private val feedPaginatorMapper: FeedPaginatorMapper,
    private val userPrefs: AppPreferences2,
    private val filterMapper: FilterMapper,
    private val badgeRepository: CurrencyRateRepository
) : SearchRemoteSource {

    override fun getFeed(query: String?,
                         selectedCategories: List<String>?,
                         page: Int,
                         filterPayload: FilterPayload?,
                         sortType: SortType
    ): Single<Paginator<FeedItem>> {

        var body =
            when (filterPayload) {
                null -> FeedGenderBody()
                else -> filterMapper.map(filterPayload)
            }


        // Selected categories replace whatever tags the filter mapper produced, even when they are
        // null.
        body = body.copy(tags = selectedCategories)

        // Selected tags win over the free-text query
        val tags = when {

            body.tags?.isNotEmpty() == true -> body.tags
            // With no selected categories, a non-blank query becomes a one-tag list. For example,
            // query 'shoes' with an empty category list gives q = ['shoes'], while a blank query
            // gives null.
            query?.isNotBlank() == true -> listOf(query)
            else -> null
        }


        val order = sortType.fieldName
        val dir = sortType.sortDirection

        body = body.copy(
            p = page,
            isTotalEnabled = userPrefs.isLoggedIn,
            entityId = filterPayload?.searchQuery,
            q = tags,
            order = order,
            sortDir = dir,
            currencyUpdatedAt = this.userPrefs.expiryMillis)

        // The mapper needs both the feed response and the rates, read as the pair's first and
        // second values.
        return zipToPair(
                this.apiService.getFeedsByGender(body),
                this.badgeRepository.observeRates()
                )
                .map {
                     this.feedPaginatorMapper.toPage(it.first, it.second)
                }
    }

}
