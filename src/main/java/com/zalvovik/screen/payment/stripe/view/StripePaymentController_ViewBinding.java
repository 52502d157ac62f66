/*
 * Butter Knife binding that looks up three views in an inflated layout and stores them in a
 * StripePaymentController. The constructor binds, and unbind() clears the same fields exactly
 * once.
 */
package com.zalvovik.screen.payment.stripe.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.payment.widget.PaymentErrorView;

public final class StripePaymentController_ViewBinding implements Unbinder {
  private StripePaymentController target;

  public StripePaymentController_ViewBinding(StripePaymentController target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so layout errors surface at bind time.
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.tvLoadingMessage, "field 'tvLoadingMessage'", TextView.class);
    target.paymentErrorView = Utils.findRequiredViewAsType(source, R.id.paymentErrorView, "field 'paymentErrorView'", PaymentErrorView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StripePaymentController target = this.target;
    // Calling unbind() twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the detached view hierarchy be released instead of staying
    // reachable through the controller.
    target.tvLoadingMessage = null;
    target.paymentErrorView = null;
    target.pbLoading = null;
  }
}
