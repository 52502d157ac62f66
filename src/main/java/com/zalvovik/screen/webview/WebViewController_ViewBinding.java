/*
 * Binds a WebViewController's toolbar, web view and optional loading view from a root view, and
 * clears them on unbind, which may run only once.
 */
package com.zalvovik.screen.webview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class WebViewController_ViewBinding implements Unbinder {
  private WebViewController target;

  public WebViewController_ViewBinding(WebViewController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.webView, "field 'webView'", WebView.class);
    // Uses plain findViewById, unlike the lookups above, so a layout without loadingView leaves
    // the field null instead of throwing.
    target.loadingView = source.findViewById(com.zalvovik.R.id.loadingView);
  }

  @Override
  public void unbind() {
    WebViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.loadingView = null;
  }
}
