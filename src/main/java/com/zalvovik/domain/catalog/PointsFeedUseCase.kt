/*
 * Loads the category menu, picks the loyalty category and fetches its feed, keeping at most twelve
 * items. One Single chain carries the category id as a pair beside the feed params, so it comes
 * back with the items in Result. An error in either load, or a missing loyalty category, fails the
 * Single.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Single

class PointsFeedUseCase(
    private val getFeedCategoriesUseCase: CategoryLoader,
    private val getFeedItemsUseCase: FeedLoader,
) {

    fun loadPointsFeed(): Single<Result> {
        return getFeedCategoriesUseCase
            .loadMenuCategories()

            .map(::findPointsCategoryId)

            .map { categoryId -> createItemsParams(categoryId) to categoryId }

            .flatMap { (params, pointsCategoryId) ->
                getFeedItemsUseCase
                    .loadFeed(params)
                    .map { Result(it.items.take(12), pointsCategoryId) }
            }
    }

    private fun createItemsParams(categoryId: String): GetFeedParams =
        GetFeedParams(
            categoryId,
            0,
            false,
            false,
            true,
            false,
            false,
        )

    // Throws NoSuchElementException when no loyalty category exists.
    private fun findPointsCategoryId(list: List<Category>): String {
        // A null setting or options counts as not loyalty; with several loyalty categories the
        // first one wins.
        return list.first { it.setting?.options?.isLoyalty == true }.id
    }

    data class Result(val items: List<FeedItem>, val pointsCategoryId: String)

    companion object
}
