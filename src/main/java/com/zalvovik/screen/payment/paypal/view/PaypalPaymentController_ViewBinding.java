/*
 * Binds layout views into a PaypalPaymentController through Butter Knife and clears them on
 * unbind. The web view goes through the controller's setter rather than a field, so setWebView
 * runs both on bind and on unbind.
 */
package com.zalvovik.screen.payment.paypal.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.zalvovik.R;
import com.zalvovik.screen.payment.widget.PaymentErrorView;
import butterknife.internal.Utils;

public final class PaypalPaymentController_ViewBinding implements Unbinder {
  private PaypalPaymentController target;

  public PaypalPaymentController_ViewBinding(PaypalPaymentController target, View source) {
    this.target = target;

    // The toolbar, the loading view and the payment error view are required, so binding fails if
    // any of them is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.paymentErrorView = Utils.findRequiredViewAsType(source, R.id.paymentErrorView, "field 'paymentErrorView'", PaymentErrorView.class);
    // The web view is optional, so setWebView can receive null here when the layout has no such
    // view.
    target.setWebView(Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class));
  }

  @Override
  public void unbind() {
    PaypalPaymentController target = this.target;
    // Unbinding twice throws, and the target is released before its views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.paymentErrorView = null;
    // setWebView is also called with null here, so it must accept null.
    target.setWebView(null);
  }
}
