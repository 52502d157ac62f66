/*
 * Connects a FilterCheckboxWithRatingView to its title, checkbox, rating bar and divider located
 * in the source view; unbind nulls those four fields and the target, and a second unbind throws.
 */
package com.zalvovik.screen.filter.filters.view.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FilterCheckboxWithRatingView_ViewBinding implements Unbinder {
  private FilterCheckboxWithRatingView target;

  public FilterCheckboxWithRatingView_ViewBinding(FilterCheckboxWithRatingView target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The rating bar must be a MaterialRatingBar from the materialratingbar library; a plain
    // RatingBar under this id would fail the type check.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    FilterCheckboxWithRatingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkbox = null;
    target.ratingBar = null;
    target.divider = null;
  }
}
