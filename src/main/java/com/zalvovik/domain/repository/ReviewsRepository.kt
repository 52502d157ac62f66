/*
 * Declares paged loading of reviews for one listing, one page per call.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.Paginator
import com.zalvovik.screen.reviews.Review
import io.reactivex.Single

interface ReviewsRepository {
    fun getReviews(listingId: String, page: Int): Single<Paginator<Review>>
}
