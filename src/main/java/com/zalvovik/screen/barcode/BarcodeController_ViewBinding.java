/*
 * Binds four views of the barcode screen into a BarcodeController by resource id and clears them
 * on unbind. Each lookup throws if the id is absent from the source view or the view is not of the
 * requested class, and unbind throws if called a second time.
 */
package com.zalvovik.screen.barcode;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class BarcodeController_ViewBinding implements Unbinder {
  private BarcodeController target;

  public BarcodeController_ViewBinding(BarcodeController target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BarcodeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so the check above rejects any later
    // unbind.
    this.target = null;

    target.tvUserName = null;
    target.ivBarcode = null;
    target.btnSignIn = null;
    target.toolbar = null;
  }
}
