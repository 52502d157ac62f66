package com.zalvovik.screen.reviews

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.repository.ReviewsRepository
import io.reactivex.Single

class ReviewListSource(
        private val commentsRepository: ReviewsRepository
) {

    /**
     * Passes productId and page through unchanged; this class keeps no paging state.
     */
    fun loadReviews(productId: String, page: Int): Single<Paginator<Review>> {
        return this.commentsRepository.getReviews(productId, page)
    }
}
