/*
 * Binds a SplashController's logo image, progress bar and network error view to views found by id
 * inside a given source view, and releases them on unbind. The constructor fills the fields at
 * once, so the controller can use them as soon as the binding exists. unbind then hands them back
 * and also clears the binding's own target.
 */
package com.zalvovik.screen.splash.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class SplashController_ViewBinding implements Unbinder {
  private SplashController target;

  public SplashController_ViewBinding(SplashController target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    SplashController target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.progress = null;
    target.networkErrorView = null;
  }
}
