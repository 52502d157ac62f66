/*
 * Connects a SignUpController to its inflated sign-up layout with ButterKnife. The constructor
 * looks up each view by resource id in the given source view and stores it in a controller field,
 * and unbind nulls those same fields again. A binding serves one controller: construct it after
 * the layout is inflated, read the fields only between construction and unbind, and call unbind
 * once when the views go away so the controller stops holding them.
 */
package com.zalvovik.screen.auth.signup.view.controller;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SignUpController_ViewBinding implements Unbinder {
  /**
   * Controller whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SignUpController target;

  public SignUpController_ViewBinding(SignUpController target, View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy by id. A missing view, or one of the wrong
    // class for the AsType calls, makes Utils throw with the quoted field description in the
    // message, so construction fails instead of leaving a null field.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    // The button and loading-view fields use the untyped lookup, so they hold plain View
    // references with no cast.
    target.btnLoginWithGoogle = Utils.findRequiredView(source, R.id.btnLoginWithGoogle, "field 'btnLoginWithGoogle'");
    target.btnLoginWithFacebook = Utils.findRequiredView(source, R.id.btnLoginWithFacebook, "field 'btnLoginWithFacebook'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSignUp = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp'");
    target.svScrollContainer = Utils.findRequiredViewAsType(source, R.id.svScrollContainer, "field 'svScrollContainer'", ScrollView.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
    target.tvPolicyLink = Utils.findRequiredViewAsType(source, R.id.tvPolicyLink, "field 'tvPolicyLink'", TextView.class);
    target.tvLoyaltyLabel = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyLabel, "field 'tvLoyaltyLabel'", TextView.class);
    target.tvYouWillReceive = Utils.findRequiredViewAsType(source, R.id.tvYouWillReceive, "field 'tvYouWillReceive'", TextView.class);
    // clChecksContainer is bound as a generic ViewGroup, so any container layout under that id
    // passes the type check.
    target.clChecksContainer = Utils.findRequiredViewAsType(source, R.id.clChecksContainer, "field 'clChecksContainer'", ViewGroup.class);
    target.tvAlreadyHaveAnAccount = Utils.findRequiredViewAsType(source, R.id.tvAlreadyHaveAnAccount, "field 'tvAlreadyHaveAnAccount'", TextView.class);
    target.tvCheckOneTitle = Utils.findRequiredViewAsType(source, R.id.tvCheckOneTitle, "field 'tvCheckOneTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the controller.
    SignUpController target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the view hierarchy; reading any of them after unbind
    // yields null.
    target.flRoot = null;
    target.btnLoginWithGoogle = null;
    target.btnLoginWithFacebook = null;
    target.loadingView = null;
    target.toolbar = null;
    target.btnSignUp = null;
    target.svScrollContainer = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.clSnackbarContainer = null;
    target.tvPolicyLink = null;
    target.tvLoyaltyLabel = null;
    target.tvYouWillReceive = null;
    target.clChecksContainer = null;
    target.tvAlreadyHaveAnAccount = null;
    target.tvCheckOneTitle = null;
  }
}
