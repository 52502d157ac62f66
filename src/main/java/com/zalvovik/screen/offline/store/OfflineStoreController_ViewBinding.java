/*
 * Connects an OfflineStoreController's view fields to the views in an inflated layout, using
 * ButterKnife. The constructor looks up each field's view in the given source by resource id and
 * stores it on the target. unbind then nulls every one of those fields and forgets the target. A
 * binding can be unbound once only, and it must be created after the layout exists, since each
 * lookup needs its id to be present.
 */
package com.zalvovik.screen.offline.store;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.product.view.ProductPhotosView;
import com.zalvovik.screen.widget.ErrorView;

/**
 * Holds the controller only between construction and unbind, so a null target means the bindings
 * are already gone.
 */
public final class OfflineStoreController_ViewBinding implements Unbinder {
  private OfflineStoreController target;

  /**
   * Every lookup is a required lookup: ButterKnife throws if an id is missing from source, and the
   * quoted field name goes into that error. So each id listed here must be in the layout, or
   * binding fails at the first missing one.
   */
  public OfflineStoreController_ViewBinding(OfflineStoreController target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvMonFriValue = Utils.findRequiredViewAsType(source, R.id.tvMonFriValue, "field 'tvMonFriValue'", TextView.class);
    target.tvSatValue = Utils.findRequiredViewAsType(source, R.id.tvSatValue, "field 'tvSatValue'", TextView.class);
    target.tvSunValue = Utils.findRequiredViewAsType(source, R.id.tvSunValue, "field 'tvSunValue'", TextView.class);
    target.tvLinkChangeMyStore = Utils.findRequiredViewAsType(source, R.id.tvLinkChangeMyStore, "field 'tvLinkChangeMyStore'", TextView.class);
    target.tv3dTourValue = Utils.findRequiredViewAsType(source, R.id.tv3dTourValue, "field 'tv3dTourValue'", TextView.class);
    // Uses the untyped lookup, so no cast is checked and the field only has to accept a View. The
    // same holds for loadingView, contentLayout, tvStoreHeader and tvRouteValue.
    target.btnGoToWeeklyOffers = Utils.findRequiredView(source, R.id.btnGoToWeeklyOffers, "field 'btnGoToWeeklyOffers'");
    target.tvVouchersValueTitle = Utils.findRequiredViewAsType(source, R.id.tvVouchersValueTitle, "field 'tvVouchersValueTitle'", TextView.class);
    target.ivNavigationButton = Utils.findRequiredViewAsType(source, R.id.ivNavigationButton, "field 'ivNavigationButton'", ImageView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    // The three Group fields are ConstraintLayout helpers that reference other views, so their
    // visibility can be switched as one set.
    target.groupWorkingHours = Utils.findRequiredViewAsType(source, R.id.groupWorkingHours, "field 'groupWorkingHours'", Group.class);
    target.group3dTour = Utils.findRequiredViewAsType(source, R.id.group3dTour, "field 'group3dTour'", Group.class);
    target.groupRoute = Utils.findRequiredViewAsType(source, R.id.groupRoute, "field 'groupRoute'", Group.class);
    target.tvStoreHeader = Utils.findRequiredView(source, R.id.tvStoreHeader, "field 'tvStoreHeader'");
    target.tvRouteValue = Utils.findRequiredView(source, R.id.tvRouteValue, "field 'tvRouteValue'");
    target.tvMonFryTitle = Utils.findRequiredViewAsType(source, R.id.tvMonFryTitle, "field 'tvMonFryTitle'", TextView.class);
    target.tvSatTitle = Utils.findRequiredViewAsType(source, R.id.tvSatTitle, "field 'tvSatTitle'", TextView.class);
    target.tvSunTitle = Utils.findRequiredViewAsType(source, R.id.tvSunTitle, "field 'tvSunTitle'", TextView.class);
    target.tvContactsHeader = Utils.findRequiredViewAsType(source, R.id.tvContactsHeader, "field 'tvContactsHeader'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.ivEmailIcon = Utils.findRequiredViewAsType(source, R.id.ivEmailIcon, "field 'ivEmailIcon'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.ivPhoneIcon, "field 'ivPhoneIcon'", ImageView.class);
    // Cast to LinearLayout, so the view at this id must really be a LinearLayout, or the typed
    // lookup throws.
    target.groupSpecialWorkingHours = Utils.findRequiredViewAsType(source, R.id.groupSpecialWorkingHours, "field 'groupSpecialWorkingHours'", LinearLayout.class);
    // A custom view type, so the layout must declare this exact class, or a subclass of it, at
    // this id.
    target.photosView = Utils.findRequiredViewAsType(source, R.id.photosView, "field 'photosView'", ProductPhotosView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing fields means a second unbind call
    // hits the null check and throws, instead of clearing twice.
    OfflineStoreController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the controller holds no references to the views of this source, and any of these
    // fields read later gives null until a new binding is made.
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvMonFriValue = null;
    target.tvSatValue = null;
    target.tvSunValue = null;
    target.tvLinkChangeMyStore = null;
    target.tv3dTourValue = null;
    target.btnGoToWeeklyOffers = null;
    target.tvVouchersValueTitle = null;
    target.ivNavigationButton = null;
    target.loadingView = null;
    target.networkErrorView = null;
    target.contentLayout = null;
    target.groupWorkingHours = null;
    target.group3dTour = null;
    target.groupRoute = null;
    target.tvStoreHeader = null;
    target.tvRouteValue = null;
    target.tvMonFryTitle = null;
    target.tvSatTitle = null;
    target.tvSunTitle = null;
    target.tvContactsHeader = null;
    target.tvEmail = null;
    target.ivEmailIcon = null;
    target.tvPhone = null;
    target.ivPhoneIcon = null;
    target.groupSpecialWorkingHours = null;
    target.photosView = null;
  }
}
