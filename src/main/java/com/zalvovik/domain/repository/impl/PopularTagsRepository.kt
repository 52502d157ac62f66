/*
 * Loads popular search tags from the API and keeps the latest list in memory, which
 * getRecentSearches returns. Both the write and the read of that list run on one scheduler from
 * newThreadScheduler, and the results are then moved to the io scheduler.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.repository.SearchRepository
import com.zalvovik.screen.core.rx.Navigator
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PopularTagsRepository(
    schedulersProvider: Navigator,
    private val api: CloudApi
) : SearchRepository {


    private val scheduler = schedulersProvider.newThreadScheduler()

    private var tagsCache: List<String>? = null

    override fun getRecentSearches(): Single<List<String>> {
        return Single.fromCallable<List<String>> {
            // Until getPopularSearches has succeeded once, this fails with "No cache".
            tagsCache ?: throw IllegalStateException("No cache")
        }.subscribeOn(scheduler)
            .observeOn(Schedulers.io())
    }

    override fun getPopularSearches(): Single<List<String>> {
        return api.getRecommendations()
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.data.map { it.value }
            }
            .observeOn(scheduler)
            .doOnSuccess { tagsCache = it }
            .observeOn(Schedulers.io())
    }
}
