/*
 * Looks up six views of the payment address screen in a source view and assigns them to the
 * controller's fields: toolbar, app bar, tabs, pager, address controller container and continue
 * button. unbind() sets them back to null, so the controller keeps no view references after
 * unbinding.
 */
package com.zalvovik.screen.paymentaddress.view.controller;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class ChoosePaymentAddressController_ViewBinding implements Unbinder {
  private ChoosePaymentAddressController target;

  public ChoosePaymentAddressController_ViewBinding(ChoosePaymentAddressController target,
      View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException when the id is missing or the view has
    // another type. Binding stops at the first bad view and the later fields stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.addressControllerContainer = Utils.findRequiredViewAsType(source, R.id.addressControllerContainer, "field 'addressControllerContainer'", ViewGroup.class);
    // The layout id btnContinue is bound to the field applyContinue, so renaming either side must
    // keep this pairing.
    target.applyContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'applyContinue'", LoadableButton.class);
  }

  @Override
  public void unbind() {
    ChoosePaymentAddressController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.addressControllerContainer = null;
    target.applyContinue = null;
  }
}
