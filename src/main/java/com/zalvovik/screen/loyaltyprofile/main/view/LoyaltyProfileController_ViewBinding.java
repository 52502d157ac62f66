/*
 * Connects the loyalty-profile controller's sixteen view fields to views looked up in an inflated
 * layout, and clears them on unbind. The constructor casts each found view to its field type and
 * writes it straight into the controller. These views include a tab strip, a page pager, a member
 * card, an app bar, a QR-code image and a group of store check-in views. The target reference is
 * the only state: it is present between binding and unbind, and null afterwards.
 */
package com.zalvovik.screen.loyaltyprofile.main.view;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class LoyaltyProfileController_ViewBinding implements Unbinder {
  /**
   * Holds the controller whose fields were bound, and unbind uses its null state to detect a
   * repeated call.
   */
  private LoyaltyProfileController target;

  public LoyaltyProfileController_ViewBinding(LoyaltyProfileController target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description, so every one of these ids must exist in the layout passed as source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tlTabs, "field 'tlTabs'", TabLayout.class);
    target.vpPages = Utils.findRequiredViewAsType(source, R.id.vpPages, "field 'vpPages'", ViewPager.class);
    target.clCardContent = Utils.findRequiredViewAsType(source, R.id.clCardContent, "field 'clCardContent'", ConstraintLayout.class);
    target.cvMemberCard = Utils.findRequiredViewAsType(source, R.id.cvMemberCard, "field 'cvMemberCard'", CardView.class);
    target.tvHowToGetPoints = Utils.findRequiredViewAsType(source, R.id.tvHowToGetPoints, "field 'tvHowToGetPoints'", TextView.class);
    target.tvPointsBalance = Utils.findRequiredViewAsType(source, R.id.tvPointsBalance, "field 'tvPointsBalance'", TextView.class);
    // The QR code is bound as a Fresco drawee view, so the layout element must be that class or a
    // subclass of it.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", SimpleDraweeView.class);
    target.tvQrCodeCaption = Utils.findRequiredViewAsType(source, R.id.tvQrCodeCaption, "field 'tvQrCodeCaption'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvLifetimePointsAmount = Utils.findRequiredViewAsType(source, R.id.tvLifetimePointsAmount, "field 'tvLifetimePointsAmount'", TextView.class);
    target.tvProductsRedeemedAmount = Utils.findRequiredViewAsType(source, R.id.tvProductsRedeemedAmount, "field 'tvProductsRedeemedAmount'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.groupStoreCheckIns = Utils.findRequiredViewAsType(source, R.id.groupStoreCheckIns, "field 'groupStoreCheckIns'", Group.class);
    target.tvStoreCheckInsAmount = Utils.findRequiredViewAsType(source, R.id.tvStoreCheckInsAmount, "field 'tvStoreCheckInsAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second unbind throws
    // IllegalStateException instead of repeating the work.
    LoyaltyProfileController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the controller's references to the views once it no longer uses
    // them.
    target.toolbar = null;
    target.tlTabs = null;
    target.vpPages = null;
    target.clCardContent = null;
    target.cvMemberCard = null;
    target.tvHowToGetPoints = null;
    target.tvPointsBalance = null;
    target.ivQrCode = null;
    target.tvQrCodeCaption = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.tvLifetimePointsAmount = null;
    target.tvProductsRedeemedAmount = null;
    target.appbar = null;
    target.groupStoreCheckIns = null;
    target.tvStoreCheckInsAmount = null;
  }
}
