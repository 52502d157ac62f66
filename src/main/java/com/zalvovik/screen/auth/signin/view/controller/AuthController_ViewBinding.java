/*
 * Connects an AuthController's view fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each view by resource id in source and stores it in the matching
 * field. unbind() nulls every one of those fields and drops the stored target, so each binding can
 * be unbound only once.
 */
package com.zalvovik.screen.auth.signin.view.controller;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class AuthController_ViewBinding implements Unbinder {
  private AuthController target;

  public AuthController_ViewBinding(AuthController target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class, and the quoted field name appears in that error.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ViewGroup.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    // btnLogIn, btnLoginWithGoogle and btnLoginWithFacebook are bound as plain Views without a
    // type cast.
    target.btnLogIn = Utils.findRequiredView(source, R.id.btnLogIn, "field 'btnLogIn'");
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
    target.btnLoginWithGoogle = Utils.findRequiredView(source, R.id.btnLoginWithGoogle, "field 'btnLoginWithGoogle'");
    target.btnLoginWithFacebook = Utils.findRequiredView(source, R.id.btnLoginWithFacebook, "field 'btnLoginWithFacebook'");
    target.tvPolicyLink = Utils.findRequiredViewAsType(source, R.id.tvPolicyLink, "field 'tvPolicyLink'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthController target = this.target;
    // Because the first unbind() nulled target, a second call throws here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the controller reachable for the nulling below after this binding drops
    // its own reference.
    this.target = null;

    target.flRoot = null;
    target.toolbar = null;
    target.loadingView = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tvForgotPassword = null;
    target.btnLogIn = null;
    target.clSnackbarContainer = null;
    target.btnLoginWithGoogle = null;
    target.btnLoginWithFacebook = null;
    target.tvPolicyLink = null;
  }
}
