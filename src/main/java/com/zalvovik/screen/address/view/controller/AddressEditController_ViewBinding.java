/*
 * Binds six views of an AddressEditController layout to its fields when built with the controller
 * and the root view, and clears them again in unbind(). Each lookup is required, so a missing id
 * or a view of another class fails construction with the field name in the message. unbind() may
 * run only once: it drops the target first and throws IllegalStateException on a second call.
 */
package com.zalvovik.screen.address.view.controller;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.addressedit.widget.AddressFormWidget;
import com.zalvovik.screen.widget.button.LoadableButton;
import com.zalvovik.screen.widget.trust.SecureDeliveryView;

public final class AddressEditController_ViewBinding implements Unbinder {
  private AddressEditController target;

  public AddressEditController_ViewBinding(AddressEditController target, View source) {
    this.target = target;

    // btnContinue is bound to the generic id button, not to an id named after the field.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.button, "field 'btnContinue'", LoadableButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarAddAddress, "field 'toolbar'", Toolbar.class);
    target.vAddressForm = Utils.findRequiredViewAsType(source, R.id.vAddressForm, "field 'vAddressForm'", AddressFormWidget.class);
    target.secureDeliveryView = Utils.findRequiredViewAsType(source, R.id.secureDeliveryView, "field 'secureDeliveryView'", SecureDeliveryView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AddressEditController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes a second unbind() fail at the check
    // above instead of running again.
    this.target = null;

    target.btnContinue = null;
    target.toolbar = null;
    target.vAddressForm = null;
    target.secureDeliveryView = null;
    target.checkbox = null;
    target.clSnackbarContainer = null;
  }
}
