/*
 * Looks up six child views of a reviews preview block in a source view and stores them in the
 * block's fields, then sets those fields back to null on unbind. The constructor does every lookup
 * at once, so the fields are usable as soon as the binding exists. Unbind may be called only once;
 * after it, the block holds no view references from this binding.
 */
package com.zalvovik.screen.product.view.reviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ReviewsPreviewBlock_ViewBinding implements Unbinder {
  private ReviewsPreviewBlock target;

  public ReviewsPreviewBlock_ViewBinding(ReviewsPreviewBlock target, View source) {
    this.target = target;

    // tvBlockTitle and vViewReviews are bound as plain View with no type cast, while the other
    // four are cast to their widget types. Each lookup throws if its id is not found under source.
    target.tvBlockTitle = Utils.findRequiredView(source, R.id.tvBlockTitle, "field 'tvBlockTitle'");
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.vViewReviews = Utils.findRequiredView(source, R.id.vViewReviews, "field 'vViewReviews'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvAverageRating = Utils.findRequiredViewAsType(source, R.id.tvAverageRating, "field 'tvAverageRating'", TextView.class);
    target.tvReviewCount = Utils.findRequiredViewAsType(source, R.id.tvReviewCount, "field 'tvReviewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewsPreviewBlock target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here instead of
    // touching the block again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlockTitle = null;
    target.rvReviews = null;
    target.vViewReviews = null;
    target.ratingBar = null;
    target.tvAverageRating = null;
    target.tvReviewCount = null;
  }
}
