/*
 * Adapter delegate that accepts only Review items and shows each one in a ReviewView wrapped by a
 * ReviewsViewHolder, whose bind fills the row from the item.
 */
package com.zalvovik.screen.reviews.list.view.adapter

import android.content.Context
import android.view.ViewGroup
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.widget.review.ReviewView
import com.zalvovik.screen.widget.review.ReviewsViewHolder

class ReviewsAdapter2 : BaseAdapterDelegate<Review, ReviewsViewHolder>() {

    override fun canHandleItem(item: Any) = item is Review

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ReviewsViewHolder =
            ReviewsViewHolder(ReviewView(parent.context))

    override fun onBindViewHolder(holder: ReviewsViewHolder, item: Review, context: Context) {
        holder.bind(item)
    }
}
