/*
 * Binds views from a SettingsController layout to the controller's fields and clears them again.
 * The constructor finds each view by id in the given source view and stores it on the target.
 * unbind nulls the same fields and drops the target, so it works once per binding. The fields are
 * valid only between construction and unbind.
 */
package com.zalvovik.screen.profile.settings.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.profileitem.ProfileItemView;

public final class SettingsController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private SettingsController target;

  public SettingsController_ViewBinding(SettingsController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is absent from source or the view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pivSignOut = Utils.findRequiredViewAsType(source, R.id.pivSignOut, "field 'pivSignOut'", ProfileItemView.class);
    target.pivAddresses = Utils.findRequiredViewAsType(source, R.id.pivAddresses, "field 'pivAddresses'", ProfileItemView.class);
    target.pivInviteFriend = Utils.findRequiredViewAsType(source, R.id.pivInviteFriend, "field 'pivInviteFriend'", ProfileItemView.class);
    target.pivContactUs = Utils.findRequiredViewAsType(source, R.id.pivContactUs, "field 'pivContactUs'", ProfileItemView.class);
    target.pivLegal = Utils.findRequiredViewAsType(source, R.id.pivLegal, "field 'pivLegal'", ProfileItemView.class);
    target.pivOrders = Utils.findRequiredViewAsType(source, R.id.pivOrders, "field 'pivOrders'", ProfileItemView.class);
    target.pivChooseCountry = Utils.findRequiredViewAsType(source, R.id.pivChooseCountry, "field 'pivChooseCountry'", ProfileItemView.class);
    target.pivChooseCurrency = Utils.findRequiredViewAsType(source, R.id.pivChooseCurrency, "field 'pivChooseCurrency'", ProfileItemView.class);
    target.pivGeoPermission = Utils.findRequiredViewAsType(source, R.id.pivGeoPermission, "field 'pivGeoPermission'", ProfileItemView.class);
    target.pivDeveloper = Utils.findRequiredViewAsType(source, R.id.pivDeveloper, "field 'pivDeveloper'", ProfileItemView.class);
    target.pivChooseGender = Utils.findRequiredViewAsType(source, R.id.pivChooseGender, "field 'pivChooseGender'", ProfileItemView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // The shadow is bound as a plain View with no type check, and its id is shadow rather than a
    // name matching the field.
    target.vShadow = Utils.findRequiredView(source, R.id.shadow, "field 'vShadow'");
  }

  @Override
  public void unbind() {
    SettingsController target = this.target;
    // The target is checked first and cleared straight away, so a second unbind on the same
    // binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pivSignOut = null;
    target.pivAddresses = null;
    target.pivInviteFriend = null;
    target.pivContactUs = null;
    target.pivLegal = null;
    target.pivOrders = null;
    target.pivChooseCountry = null;
    target.pivChooseCurrency = null;
    target.pivGeoPermission = null;
    target.pivDeveloper = null;
    target.pivChooseGender = null;
    target.tvVersion = null;
    target.vShadow = null;
  }
}
