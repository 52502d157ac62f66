/*
 * Binds the onboarding controller's single next button from its layout and clears it again on
 * unbind, which throws if called a second time.
 */
package com.zalvovik.screen.singlepageonboarding.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SinglePageOnboardingController_ViewBinding implements Unbinder {
  private SinglePageOnboardingController target;

  public SinglePageOnboardingController_ViewBinding(SinglePageOnboardingController target,
      View source) {
    this.target = target;

    // The view with id btnNext must exist and be a TextView, or the constructor throws.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
  }

  @Override
  public void unbind() {
    SinglePageOnboardingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
  }
}
