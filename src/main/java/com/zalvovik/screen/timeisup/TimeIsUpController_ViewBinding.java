/*
 * Fills a TimeIsUpController's background, go-to-cart and close view fields from a root view, and
 * nulls them again on unbind, where a second call throws.
 */
package com.zalvovik.screen.timeisup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TimeIsUpController_ViewBinding implements Unbinder {
  private TimeIsUpController target;

  public TimeIsUpController_ViewBinding(TimeIsUpController target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not in source, so all three views must exist in the
    // layout.
    target.vBackground = Utils.findRequiredView(source, com.zalvovik.R.id.vBackground, "field 'vBackground'");
    target.tvGoToCart = Utils.findRequiredView(source, com.zalvovik.R.id.tvGoToCart, "field 'tvGoToCart'");
    target.ivClose = Utils.findRequiredView(source, com.zalvovik.R.id.ivClose, "field 'ivClose'");
  }

  @Override
  public void unbind() {
    TimeIsUpController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackground = null;
    target.tvGoToCart = null;
    target.ivClose = null;
  }
}
