/*
 * Declares one remote call that returns a page of reviews for an id.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.Paginator
import com.zalvovik.screen.reviews.Review
import io.reactivex.Single
interface ReviewRemoteSource  {

    fun getReviews(id: String, page: Int): Single<Paginator<Review>>
}
