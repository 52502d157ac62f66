/*
 * Finds the rate-us dialog's title, rating bar, rate button, decline text and container in a given
 * source view and stores them on the controller; unbind clears all five again.
 */
package com.zalvovik.screen.rateus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class RateUsDialogController_ViewBinding implements Unbinder {
  private RateUsDialogController target;

  public RateUsDialogController_ViewBinding(RateUsDialogController target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from source or the view has
    // the wrong type, so a layout without any of these views fails when it is bound, not when the
    // view is first used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.btnRateUs = Utils.findRequiredViewAsType(source, R.id.btnRateUs, "field 'btnRateUs'", Button.class);
    target.tvNoThanks = Utils.findRequiredViewAsType(source, R.id.tvNoThanks, "field 'tvNoThanks'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RateUsDialogController target = this.target;
    // A cleared binding cannot be unbound twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ratingBar = null;
    target.btnRateUs = null;
    target.tvNoThanks = null;
    target.container = null;
  }
}
