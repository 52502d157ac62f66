/*
 * Binds a ProductHeaderView's rating bar, rates count, product name and bought people count views
 * from a source view, then releases them in unbind, which is allowed once.
 */
package com.zalvovik.screen.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ProductHeaderView_ViewBinding implements Unbinder {
  private ProductHeaderView target;

  public ProductHeaderView_ViewBinding(ProductHeaderView target, View source) {
    this.target = target;

    // The view must be a MaterialRatingBar from the materialratingbar library, not a platform
    // RatingBar, or the cast throws.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvRatesCount = Utils.findRequiredViewAsType(source, R.id.tvRatesCount, "field 'tvRatesCount'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    // Like the other three lookups, this one is required, so a layout without this id fails at
    // bind time.
    target.tvBoughtPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvBoughtPeopleCount, "field 'tvBoughtPeopleCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means the "already cleared" check guards every later call.
    this.target = null;

    target.ratingBar = null;
    target.tvRatesCount = null;
    target.tvProductName = null;
    // Leaves all four header fields null, so the view must not touch them after unbinding.
    target.tvBoughtPeopleCount = null;
  }
}
