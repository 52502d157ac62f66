/*
 * Immutable screen state that pairs the product id with the current paging state of its reviews.
 */
package com.zalvovik.screen.reviews.list.presenter

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.reviews.Review

data class ReviewsState(
        val productId: String,
        val pagingState: PagingState<Review, ReviewsPageParams>
) : BaseState()
