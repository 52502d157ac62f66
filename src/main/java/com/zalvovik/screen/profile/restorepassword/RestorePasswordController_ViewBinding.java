/*
 * Binds the toolbar, restore button, email input layout, email field and loading view of the
 * restore password screen from a source view, and nulls them again on unbind. All lookups run in
 * the constructor, and a missing view throws there.
 */
package com.zalvovik.screen.profile.restorepassword;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.zalvovik.R;

public final class RestorePasswordController_ViewBinding implements Unbinder {
  private RestorePasswordController target;

  public RestorePasswordController_ViewBinding(RestorePasswordController target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btnRestore and loadingView are bound as plain View with no type check. The toolbar and the
    // two email views are cast to Toolbar, TextInputLayout and TextInputEditText.
    target.btnRestore = butterknife.internal.Utils.findRequiredView(source, R.id.btnRestore, "field 'btnRestore'");
    target.tilEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.loadingView = butterknife.internal.Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    RestorePasswordController target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnRestore = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.loadingView = null;
  }
}
