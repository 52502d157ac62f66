/*
 * Builds a feed pagination payload from the request parameters and session preferences and sends
 * it to the feed API. The response is then zipped with badgeRep.observeRates(), and the resulting
 * pair is mapped to a page of feed items. loadFeed is the shared path, and loadFeedByCategory
 * calls it with every flag off. The payload variant is picked by checking flags in a fixed order.
 * Each variant copies the logged-in state, the random-page flag, the page, expiryMillis and the
 * Shazam flag from the same sources.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.data.cloud.api.FeedApi
import com.zalvovik.data.cloud.api.model.FeedPaginationPayload
import com.zalvovik.data.mapper.store.FeedPaginatorMapper
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.CurrencyRateRepository
import com.zalvovik.domain.repository.NotificationRepository
import com.zalvovik.utils.reactive.zipWithSingle
import io.reactivex.Single

class FeedLoader(
    private val feedApiService: FeedApi,
    private val userPrefs: SessionStore,
    private val feedPaginatorMapper: FeedPaginatorMapper,
    private val badgeRep: CurrencyRateRepository,
    private val preferredCategoryRepository: NotificationRepository,
) {

    fun loadFeedByCategory(categoryId: String, page: Int): Single<Paginator<FeedItem>> {
        return loadFeed(GetFeedParams(categoryId, page, false, false, false, false, false))
    }

    fun loadFeed(params: GetFeedParams): Single<Paginator<FeedItem>> {
        // When a random page is requested, the page number is replaced by null. For example, page
        // 3 with randomPageNumber true is sent as null.
        val page = if (params.randomPageNumber) null else params.page

        return getFeedPayload(params, page)
            .flatMap(feedApiService::getFeeds)
            .zipWithSingle(badgeRep.observeRates())
            .map { (feedResponse, badges) -> feedPaginatorMapper.toPage(feedResponse, badges) }
    }

    private fun getFeedPayload(params: GetFeedParams, page: Int?): Single<FeedPaginationPayload> =
        when {
            params.forDiscover -> loadPreferredCategoryFeed(params, page)
            params.forBestSellers -> loadBestSellersFeed(params, page)
            params.forLoyalty || params.hasCategoryId -> loadLoyaltyFeed(params, page)
            else -> loadDefaultFeed(params, page)
        }

    private fun loadPreferredCategoryFeed(params: GetFeedParams, page: Int?): Single<FeedPaginationPayload> {
        // The payload is built only when observeNotifications(20) emits, and that value becomes
        // preferredCategories. The userPrefs values are read at that moment, not when loadFeed is
        // called.
        return preferredCategoryRepository.observeNotifications(20).map {
            FeedPaginationPayload(
                personalization = userPrefs.isLoggedIn,
                randomPage = params.randomPageNumber,
                page = page,
                preferredCategories = it,
                firstSession = userPrefs.expiryMillis,
                gender = userPrefs.personalizationGender
                    .takeIf(Gender::isValid)
                    ?.let(GenderMapper::toKey),
                isShazamActive = params.isShazamActive
            )
        }
    }

    private fun loadBestSellersFeed(params: GetFeedParams, page: Int?): Single<FeedPaginationPayload> {
        // Unlike the discover variant, these Single.just variants read userPrefs immediately, when
        // getFeedPayload is called.
        return Single.just(
            FeedPaginationPayload(
                isBestseller = true,
                personalization = userPrefs.isLoggedIn,
                randomPage = params.randomPageNumber,
                page = page,
                firstSession = userPrefs.expiryMillis,
                isShazamActive = params.isShazamActive
            )
        )
    }

    private fun loadDefaultFeed(params: GetFeedParams, page: Int?): Single<FeedPaginationPayload> {
        return Single.just(
            FeedPaginationPayload(
                personalization = userPrefs.isLoggedIn,
                randomPage = params.randomPageNumber,
                page = page,
                firstSession = userPrefs.expiryMillis,
                isShazamActive = params.isShazamActive
            )
        )
    }

    private fun loadLoyaltyFeed(params: GetFeedParams, page: Int?): Single<FeedPaginationPayload> {
        return Single.just(
            FeedPaginationPayload(
                personalization = userPrefs.isLoggedIn,
                randomPage = params.randomPageNumber,
                page = page,
                categoryId = params.categoryId,
                firstSession = userPrefs.expiryMillis,
                isShazamActive = params.isShazamActive
            )
        )
    }

    companion object
}
