/*
 * Binds the toolbar, user id text, QR code image and user name text of the QR code screen from a
 * source view, and nulls those four fields on unbind.
 */
package com.zalvovik.screen.profile.qr.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class QRCodeController_ViewBinding implements Unbinder {
  private QRCodeController target;

  public QRCodeController_ViewBinding(QRCodeController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.qr_code_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.qr_code_tv_user_id, "field 'tvUserId'", TextView.class);
    // ivQrCode is a Fresco SimpleDraweeView, so this lookup throws if the view at qr_code_iv_code
    // is any other type.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code_iv_code, "field 'ivQrCode'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.qr_code_tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeController target = this.target;
    // The null check makes unbind single-use: the first call clears target and every later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvUserId = null;
    target.ivQrCode = null;
    target.tvUserName = null;
  }
}
