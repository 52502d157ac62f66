/*
 * Binds the user-points controller's view fields to views found in an inflated layout, and clears
 * them again on unbind. The constructor looks up each required view by id, casts it to the field's
 * type and writes it straight into the controller's fields. The controller stays as the target
 * only until unbind, which can succeed just once.
 */
package com.zalvovik.screen.loyalty.userpoints;

import android.support.constraint.Group;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class UserPointsController_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private UserPointsController target;

  public UserPointsController_ViewBinding(UserPointsController target, View source) {
    this.target = target;

    // A lookup throws with the quoted field description if the id is absent from source or the
    // view has a different class, so the layout must contain all ten ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vgAnonymous = Utils.findRequiredViewAsType(source, R.id.vgAnonymous, "field 'vgAnonymous'", Group.class);
    target.vgLoggedIn = Utils.findRequiredViewAsType(source, R.id.vgLoggedIn, "field 'vgLoggedIn'", Group.class);
    target.tvPointsCount = Utils.findRequiredViewAsType(source, R.id.tvPointsCount, "field 'tvPointsCount'", TextView.class);
    target.btnPrimaryYellow = Utils.findRequiredViewAsType(source, R.id.btnPrimaryYellow, "field 'btnPrimaryYellow'", Button.class);
    target.btnSecondaryPink = Utils.findRequiredViewAsType(source, R.id.btnSecondaryPink, "field 'btnSecondaryPink'", Button.class);
    target.tvTextLink = Utils.findRequiredViewAsType(source, R.id.tvTextLink, "field 'tvTextLink'", TextView.class);
    target.tvRedeemedProducts = Utils.findRequiredViewAsType(source, R.id.tvRedeemedProducts, "field 'tvRedeemedProducts'", TextView.class);
    target.tvTotalPointsCollected = Utils.findRequiredViewAsType(source, R.id.tvTotalPointsCollected, "field 'tvTotalPointsCollected'", TextView.class);
    target.tvSignUpDescription = Utils.findRequiredViewAsType(source, R.id.tvSignUpDescription, "field 'tvSignUpDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a second unbind throw
    // IllegalStateException instead of clearing again.
    UserPointsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the controller's references to the views.
    target.toolbar = null;
    target.vgAnonymous = null;
    target.vgLoggedIn = null;
    target.tvPointsCount = null;
    target.btnPrimaryYellow = null;
    target.btnSecondaryPink = null;
    target.tvTextLink = null;
    target.tvRedeemedProducts = null;
    target.tvTotalPointsCollected = null;
    target.tvSignUpDescription = null;
  }
}
