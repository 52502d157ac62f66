/*
 * Butter Knife binding that finds four views in an inflated layout and stores them in a
 * PointsPaymentController's fields. Binding happens in the constructor. unbind() clears the fields
 * again and may run only once.
 */
package com.zalvovik.screen.payment.points.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.payment.widget.PaymentErrorView;

public final class PointsPaymentController_ViewBinding implements Unbinder {
  private PointsPaymentController target;

  public PointsPaymentController_ViewBinding(PointsPaymentController target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and of the expected type, otherwise it throws an
    // exception naming the field. A layout missing any of these ids therefore fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.tvLoadingMessage, "field 'tvLoadingMessage'", TextView.class);
    target.paymentErrorView = Utils.findRequiredViewAsType(source, R.id.paymentErrorView, "field 'paymentErrorView'", PaymentErrorView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PointsPaymentController target = this.target;
    // A second unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the old views, so that view
    // hierarchy can be released.
    target.toolbar = null;
    target.tvLoadingMessage = null;
    target.paymentErrorView = null;
    target.pbLoading = null;
  }
}
