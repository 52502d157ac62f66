/*
 * Shows a product's review summary: it inflates its own layout, binds the child views, and fills
 * them with a rating and at most three reviews. Views are bound in init, so updateRatingSummary
 * and setItems can be called any time after construction. A click on the view-reviews area is
 * passed on to whatever callback setShowMoreListener last stored.
 */
package com.zalvovik.screen.product.view.reviews

import android.content.Context
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.widget.review.ReviewsAdapter

class ReviewsPreviewBlock @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  @BindView(R.id.tvBlockTitle)
  lateinit var tvBlockTitle: View

  @BindView(R.id.ratingBar)
  lateinit var ratingBar: RatingBar

  @BindView(R.id.vViewReviews)
  lateinit var vViewReviews: View

  @BindView(R.id.rvReviews)
  lateinit var rvReviews: RecyclerView

  @BindView(R.id.tvAverageRating)
  lateinit var tvAverageRating: TextView

  @BindView(R.id.tvReviewCount)
  lateinit var tvReviewCount: TextView

  private val reviewsAdapter = ReviewsAdapter()
  private var showMoreListener: (() -> Unit)? = null

  init {
    // The layout must be inflated into this view before ButterKnife.bind, or the bound ids would
    // not be found.
    View.inflate(context, R.layout.view_reviews_preview_block, this)
    ButterKnife.bind(this)

    rvReviews.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    rvReviews.adapter = reviewsAdapter

    // The listener is read at click time, so it can be set after init; while it is null, clicks do
    // nothing.
    vViewReviews.setOnClickListener {
      showMoreListener?.invoke()
    }
  }

  /**
   * The same value drives the stars and the text, so 4.5 gives 4.5 stars and "4.5". The count both
   * picks the plural form and fills its placeholder.
   */
  fun updateRatingSummary(countReviews: Int, averageRating: Float) {
    with(tvReviewCount.context.resources) {
      ratingBar.rating = averageRating
      tvAverageRating.text = averageRating.toString()
      tvReviewCount.text = getQuantityString(R.plurals.reviews_count, countReviews, countReviews)
    }
  }

  // Only the first three reviews are shown in the preview
  fun setItems(items: List<Review>) {
    // take(3) returns the whole list when it is shorter, so an empty list clears the preview.
    reviewsAdapter.items = items.take(3)
  }

  fun setShowMoreListener(showMoreListener: () -> Unit) {
    this.showMoreListener = showMoreListener
  }

  companion object

}
