/*
 * Looks up the fourteen views a WheelController drives from a root view and stores them in its
 * fields, then nulls every one on unbind. Binding is done once in the constructor, and unbind runs
 * once and throws if repeated.
 */
package com.zalvovik.screen.wheel.view.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.HourClockWidget;
import com.zalvovik.screen.widget.wheel.FortuneWheelWidget;

public final class WheelController_ViewBinding implements Unbinder {
  private WheelController target;

  public WheelController_ViewBinding(WheelController target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class throws at
    // bind time, and the layout must hold all fourteen with these types.
    target.loaderPb = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheelInitialLoader, "field 'loaderPb'", ProgressBar.class);
    target.wheelLayout = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheelLayout, "field 'wheelLayout'", ViewGroup.class);
    // The typed lookup checks the view's class, so this id must resolve to a FortuneWheelWidget
    // and wheelFeedTimer's id to an HourClockWidget.
    target.wheel = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheel, "field 'wheel'", FortuneWheelWidget.class);
    target.spinText = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.spinText, "field 'spinText'", TextView.class);
    // Field names and ids differ in places, e.g. congratsLayout reads congratulationsLayout and
    // wheelFeedDisclaimer reads wheelFeedDisclaimerLayout, so the id here must follow any rename
    // in the layout.
    target.congratsLayout = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.congratulationsLayout, "field 'congratsLayout'", ViewGroup.class);
    target.playNowBtn = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.playNow, "field 'playNowBtn'", TextView.class);
    target.productsNumberTxt = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.productsNumber, "field 'productsNumberTxt'", TextView.class);
    target.wheelFeedLayout = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheelFeedLayout, "field 'wheelFeedLayout'", ViewGroup.class);
    target.rvFeeds = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.rvFeeds, "field 'rvFeeds'", RecyclerView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.wheelFeedTimer = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheelFeedTimer, "field 'wheelFeedTimer'", HourClockWidget.class);
    target.wheelFeedDisclaimer = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheelFeedDisclaimerLayout, "field 'wheelFeedDisclaimer'", ViewGroup.class);
    target.wheelDisclaimerText = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.wheelDisclaimerText, "field 'wheelDisclaimerText'", TextView.class);
    target.tvHowItWorksLink = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.tvHowItWorksLink, "field 'tvHowItWorksLink'", TextView.class);
  }

  @Override
  public void unbind() {
    WheelController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind sees null and throws
    // IllegalStateException.
    this.target = null;

    // Nulling releases every bound view, so the controller must not touch these fields after
    // unbind until it is bound again.
    target.loaderPb = null;
    target.wheelLayout = null;
    target.wheel = null;
    target.spinText = null;
    target.congratsLayout = null;
    target.playNowBtn = null;
    target.productsNumberTxt = null;
    target.wheelFeedLayout = null;
    target.rvFeeds = null;
    target.networkErrorView = null;
    target.wheelFeedTimer = null;
    target.wheelFeedDisclaimer = null;
    target.wheelDisclaimerText = null;
    target.tvHowItWorksLink = null;
  }
}
