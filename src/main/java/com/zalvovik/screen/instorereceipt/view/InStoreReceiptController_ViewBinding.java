/*
 * Connects eleven views of the receipt layout to an InStoreReceiptController and nulls all of them
 * on unbind. The bound fields are the content, loading and error views, the toolbar, the order
 * date and time, the receipt number, gross price, VAT, store address and QR code image. Every
 * lookup is required, so a layout missing any of these ids throws in the constructor. Unbind may
 * run only once.
 */
package com.zalvovik.screen.instorereceipt.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class InStoreReceiptController_ViewBinding implements Unbinder {
  private InStoreReceiptController target;

  public InStoreReceiptController_ViewBinding(InStoreReceiptController target, View source) {
    this.target = target;

    // svContent and pbLoading use the untyped lookup, so they hold plain View references and
    // accept any view type under those ids.
    target.svContent = Utils.findRequiredView(source, R.id.svContent, "field 'svContent'");
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvReceiptNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptNumber, "field 'tvReceiptNumber'", TextView.class);
    target.tvGrossPrice = Utils.findRequiredViewAsType(source, R.id.tvGrossPrice, "field 'tvGrossPrice'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVat, "field 'tvVat'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    // sdvQrCode must be a Fresco SimpleDraweeView in the layout, or the typed lookup throws.
    target.sdvQrCode = Utils.findRequiredViewAsType(source, R.id.sdvQrCode, "field 'sdvQrCode'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    InStoreReceiptController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContent = null;
    target.pbLoading = null;
    target.errorView = null;
    target.toolbar = null;
    target.tvOrderDate = null;
    target.tvOrderTime = null;
    target.tvReceiptNumber = null;
    target.tvGrossPrice = null;
    target.tvVat = null;
    target.tvStoreAddress = null;
    target.sdvQrCode = null;
  }
}
