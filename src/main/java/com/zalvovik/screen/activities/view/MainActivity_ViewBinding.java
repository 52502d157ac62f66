/*
 * Connects MainActivity's view fields to views found in an inflated hierarchy and later
 * disconnects them. The constructor looks up each view by resource ID under the given source and
 * writes it into the target, and unbind() sets the same fields back to null. Each binding object
 * supports one unbind(), because unbind() works only while it still holds the target.
 */
package com.zalvovik.screen.activities.view;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the found view against DrawerLayout. A missing ID or a
    // view of another type throws, and the quoted field name goes into that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The plain findRequiredView calls return an untyped View, so these menu fields only have to
    // accept a View.
    target.menuHome = Utils.findRequiredView(source, R.id.menu_home, "field 'menuHome'");
    target.menuOrders = Utils.findRequiredView(source, R.id.menu_orders, "field 'menuOrders'");
    target.menuCart = Utils.findRequiredView(source, R.id.menu_cart, "field 'menuCart'");
    target.menuBranches = Utils.findRequiredView(source, R.id.menu_branches, "field 'menuBranches'");
    target.menu50Off = Utils.findRequiredView(source, R.id.menu_50_off, "field 'menu50Off'");
    target.menuFavorites = Utils.findRequiredView(source, R.id.menu_favorites, "field 'menuFavorites'");
    target.menuSupport = Utils.findRequiredView(source, R.id.menu_support, "field 'menuSupport'");
    target.menuNotifications = Utils.findRequiredView(source, R.id.menu_notifications, "field 'menuNotifications'");
    target.menuLegal = Utils.findRequiredView(source, R.id.menu_legal, "field 'menuLegal'");
    target.menuBarcode = Utils.findRequiredView(source, R.id.menu_barcode, "field 'menuBarcode'");
    target.menuSetting = Utils.findRequiredView(source, R.id.menu_settings, "field 'menuSetting'");
    target.leftDrawer = Utils.findRequiredView(source, R.id.leftDrawer, "field 'leftDrawer'");
    target.tvReportProblem = Utils.findRequiredView(source, R.id.tvReportProblem, "field 'tvReportProblem'");
    target.vNavigationHeader = Utils.findRequiredViewAsType(source, R.id.navigationDrawerHeader, "field 'vNavigationHeader'", NavigationViewHeaderView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() call lands here and throws, since the first call already cleared the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the fields, so this object no longer
    // reaches the activity even if a later line fails.
    this.target = null;

    target.drawerLayout = null;
    target.menuHome = null;
    target.menuOrders = null;
    target.menuCart = null;
    target.menuBranches = null;
    target.menu50Off = null;
    target.menuFavorites = null;
    target.menuSupport = null;
    target.menuNotifications = null;
    target.menuLegal = null;
    target.menuBarcode = null;
    target.menuSetting = null;
    target.leftDrawer = null;
    target.tvReportProblem = null;
    target.vNavigationHeader = null;
  }
}
