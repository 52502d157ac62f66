/*
 * Fills a DeliveryInfoController's toolbar, shipping-from title and date subtitle from a layout
 * view, and clears them on unbind. All three lookups are required, so a layout lacking any of
 * these ids throws during construction rather than leaving a field null.
 */
package com.zalvovik.screen.info.delivery;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryInfoController_ViewBinding implements Unbinder {
  private DeliveryInfoController target;

  public DeliveryInfoController_ViewBinding(DeliveryInfoController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleShippingFrom = Utils.findRequiredViewAsType(source, R.id.tvTitleShippingFrom, "field 'tvTitleShippingFrom'", TextView.class);
    target.tvSubtitleDate = Utils.findRequiredViewAsType(source, R.id.tvSubtitleDate, "field 'tvSubtitleDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryInfoController target = this.target;
    // A null target means unbind already ran, so clearing twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleShippingFrom = null;
    target.tvSubtitleDate = null;
  }
}
