/*
 * Feeds a list of Review objects to a RecyclerView, showing each in a ReviewView built in code and
 * filled by ReviewsViewHolder.
 */
package com.zalvovik.screen.widget.review

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zalvovik.screen.reviews.Review

class ReviewsAdapter : RecyclerView.Adapter<ReviewsViewHolder>() {

    var items: List<Review> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ReviewsViewHolder, i: Int) {
        holder.bind(items[i])
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is ignored, so every row is a ReviewView that spans the parent's width and is
     * sized to its content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ReviewsViewHolder {
        val context = parent.context
        val reviewView = ReviewView(context)
        reviewView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ReviewsViewHolder(reviewView)
    }
}
