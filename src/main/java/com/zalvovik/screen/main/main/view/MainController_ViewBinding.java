/*
 * Looks up the MainController's views by resource id inside a root view and stores each one in a
 * field of the controller, then sets those fields back to null on unbind. The constructor does
 * every lookup at once, so the controller's fields can be used as soon as it returns. unbind works
 * only once per binding object, because it clears its own target reference and a second call
 * throws.
 */
package com.zalvovik.screen.main.main.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.shazam.ShazamWidget;
import com.rd.PageIndicatorView;

public final class MainController_ViewBinding implements Unbinder {
  private MainController target;

  public MainController_ViewBinding(MainController target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field if the id is missing from source. The
    // typed lookups also fail if the view found has a different class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPager'", ViewPager.class);
    // bannerLayout is fetched untyped as a plain View, so no class check is made.
    target.bannerLayout = Utils.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
    // bannerPager and bannerIndicator are optional. If the layout lacks these ids, the fields
    // become null, so code that uses them must check for null.
    target.bannerPager = Utils.findOptionalViewAsType(source, R.id.view_pager_banner, "field 'bannerPager'", LoopingViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_main, "field 'tabLayout'", TabLayout.class);
    target.bannerIndicator = Utils.findOptionalViewAsType(source, R.id.indicator_banner, "field 'bannerIndicator'", PageIndicatorView.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.toolbar_main_logotype, "field 'logoView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    // loadingView is also fetched untyped, so any View class is accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CoordinatorLayout.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.tvLoadingMessage, "field 'tvLoadingMessage'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_main_search, "field 'ivSearch'", ImageView.class);
    target.ivScanner = Utils.findRequiredViewAsType(source, R.id.toolbar_scanner, "field 'ivScanner'", ImageView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.toolbar_main_nav, "field 'ivNavigation'", ImageView.class);
    target.flCartMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_main_cart_layout, "field 'flCartMenu'", FrameLayout.class);
    target.ivCartItemsBackground = Utils.findRequiredViewAsType(source, R.id.menu_badge_background, "field 'ivCartItemsBackground'", ImageView.class);
    target.tvCartItemsCount = Utils.findRequiredViewAsType(source, R.id.drawer_item_counter, "field 'tvCartItemsCount'", TextView.class);
    target.shazamWidget = Utils.findRequiredViewAsType(source, R.id.shazamWidget, "field 'shazamWidget'", ShazamWidget.class);
  }

  @Override
  public void unbind() {
    MainController target = this.target;
    // The target reference is the only record that this binding is still live, so a null target
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the controller even
    // if a later step fails.
    this.target = null;

    // Each bound field is nulled so the controller no longer refers to the old view tree after the
    // view is gone.
    target.viewPager = null;
    target.bannerLayout = null;
    target.bannerPager = null;
    target.tabLayout = null;
    target.bannerIndicator = null;
    target.logoView = null;
    target.toolbar = null;
    target.loadingView = null;
    target.layout = null;
    target.networkErrorView = null;
    target.tvLoadingMessage = null;
    target.ivSearch = null;
    target.ivScanner = null;
    target.ivNavigation = null;
    target.flCartMenu = null;
    target.ivCartItemsBackground = null;
    target.tvCartItemsCount = null;
    target.shazamWidget = null;
  }
}
