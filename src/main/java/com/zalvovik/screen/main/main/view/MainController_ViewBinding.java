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
import butterknife.a.c_2;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.shazam.ShazamWidget;
import com.rd.PageIndicatorView;

/**
 * Binds the views of a MainController's layout into its fields and clears them again in unbind().
 * Every field assigned in the constructor must also be nulled in unbind().
 */
public final class MainController_ViewBinding implements Unbinder {
  private MainController target;

  /**
   * source is the root view the IDs are looked up under. Each description string names the target
   * field that the same line fills.
   */
  public MainController_ViewBinding(MainController target, View source) {
    this.target = target;

    target.viewPager = c_2.b(source, R.id.view_pager_main, "field 'viewPager'", ViewPager.class);
    // bannerLayout, bannerPager, bannerIndicator and loadingView are looked up through a different
    // helper from the other fields, and the first two of these pass no view class.
    target.bannerLayout = c_2.a(source, R.id.banner_layout, "field 'bannerLayout'");
    target.bannerPager = c_2.a(source, R.id.view_pager_banner, "field 'bannerPager'", LoopingViewPager.class);
    target.tabLayout = c_2.b(source, R.id.tab_layout_main, "field 'tabLayout'", TabLayout.class);
    target.bannerIndicator = c_2.a(source, R.id.indicator_banner, "field 'bannerIndicator'", PageIndicatorView.class);
    target.logoView = c_2.b(source, R.id.toolbar_main_logotype, "field 'logoView'", ImageView.class);
    target.toolbar = c_2.b(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.loadingView = c_2.a(source, R.id.loadingView, "field 'loadingView'");
    target.layout = c_2.b(source, R.id.layout, "field 'layout'", CoordinatorLayout.class);
    target.networkErrorView = c_2.b(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.tvLoadingMessage = c_2.b(source, R.id.tvLoadingMessage, "field 'tvLoadingMessage'", TextView.class);
    target.ivSearch = c_2.b(source, R.id.toolbar_main_search, "field 'ivSearch'", ImageView.class);
    target.ivScanner = c_2.b(source, R.id.toolbar_scanner, "field 'ivScanner'", ImageView.class);
    target.ivNavigation = c_2.b(source, R.id.toolbar_main_nav, "field 'ivNavigation'", ImageView.class);
    target.flCartMenu = c_2.b(source, R.id.toolbar_main_cart_layout, "field 'flCartMenu'", FrameLayout.class);
    target.ivCartItemsBackground = c_2.b(source, R.id.menu_badge_background, "field 'ivCartItemsBackground'", ImageView.class);
    target.tvCartItemsCount = c_2.b(source, R.id.drawer_item_counter, "field 'tvCartItemsCount'", TextView.class);
    target.shazamWidget = c_2.b(source, R.id.shazamWidget, "field 'shazamWidget'", ShazamWidget.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second unbind() call throws instead of running again.
    MainController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference keeps the controller from holding the old view tree after
    // unbinding.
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
