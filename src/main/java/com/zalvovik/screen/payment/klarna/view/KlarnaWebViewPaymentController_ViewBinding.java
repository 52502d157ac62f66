/*
 * Binds views from an inflated layout to the fields of a KlarnaWebViewPaymentController using
 * Butter Knife, and nulls them again on unbind. Only one unbind is allowed per binding.
 */
package com.zalvovik.screen.payment.klarna.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;

import com.zalvovik.R;
import butterknife.internal.Utils;

public final class KlarnaWebViewPaymentController_ViewBinding implements Unbinder {
  private KlarnaWebViewPaymentController target;

  public KlarnaWebViewPaymentController_ViewBinding(KlarnaWebViewPaymentController target, View source) {
    this.target = target;

    // The toolbar and the continue-shopping button are required, so a layout lacking either fails
    // during binding. The web view is optional and is left null when absent. The loading view uses
    // a plain findViewById, so it gets neither a presence check nor a type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btnContinueShopping = Utils.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'btnContinueShopping'", Button.class);
    target.loadingView = source.findViewById(R.id.loadingView);
  }

  @Override
  public void unbind() {
    KlarnaWebViewPaymentController target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // the binding no longer holds the controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.btnContinueShopping = null;
    target.loadingView = null;
  }
}
