/*
 * Passes review page requests straight to the remote source. cloudCommentsDataStore is lateinit,
 * so it must be assigned before getReviews is called or the property access throws.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.sources.ReviewRemoteSource
import com.zalvovik.domain.repository.ReviewsRepository
import com.zalvovik.domain.model.Paginator
import com.zalvovik.screen.reviews.Review
import io.reactivex.Single

internal class CommentsRepositoryImpl : ReviewsRepository {

    lateinit var cloudCommentsDataStore: ReviewRemoteSource

    /**
     * The page is passed to the remote source unchanged.
     */
    override fun getReviews(entityId: String, page: Int): Single<Paginator<Review>> =
        cloudCommentsDataStore.getReviews(entityId, page)
}
