/*
 * Fetches one page of comments for an entity through CommentApi. It maps each comment to a Review
 * and packages the results with the response's paging numbers into a Paginator.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CommentApi
import com.zalvovik.data.cloud.sources.ReviewRemoteSource
import com.zalvovik.data.mapper.comment.CommentMapper
import com.zalvovik.domain.model.Paginator
import com.zalvovik.screen.reviews.Review
import io.reactivex.Single

/**
 * Repository that wraps comments api and provides pagination
 */
class CommentsRepository(
        private val commentsApiService: CommentApi,
        private val mapper: CommentMapper
) : ReviewRemoteSource {

    override fun getReviews(entityId: String, page: Int): Single<Paginator<Review>> {

        return commentsApiService.getComments(entityId, page)
                .map {
                    // If the response has no paginator block, total count, total pages, current
                    // page and step each fall back to 0, so callers still get a Paginator.
                    Paginator(
                            mapper.mapAll(it.data),
                            it.paginator?.totalCount ?: 0,
                            it.paginator?.totalPages ?: 0,
                            it.paginator?.currentPage ?: 0,
                            it.paginator?.step ?: 0
                    )
                }
    }
}
