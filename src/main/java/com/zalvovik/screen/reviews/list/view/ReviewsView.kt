/*
 * Screen contract through which a presenter pushes reviews, a title, and error, loading and
 * content visibility.
 */
package com.zalvovik.screen.reviews.list.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.reviews.Review

interface ReviewsView : BaseView {
    fun showReviews(items: List<Review>, isSpinner: Boolean, needRetry: Boolean)
    fun showTitle(title: String)
    fun showNetworkError(visible: Boolean)
    fun showLoading(visible: Boolean)
    fun showContent(visible: Boolean)
}
