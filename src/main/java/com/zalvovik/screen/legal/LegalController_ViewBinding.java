/*
 * Binds the views of a LegalController layout to its fields through ButterKnife. The constructor
 * looks up the toolbar and four ProfileItemView rows by id in the source view. unbind later nulls
 * the same five fields, so the controller stops holding those views.
 */
package com.zalvovik.screen.legal;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.profileitem.ProfileItemView;

public final class LegalController_ViewBinding implements Unbinder {
  private LegalController target;

  public LegalController_ViewBinding(LegalController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view found is not of
    // the given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvTerms = Utils.findRequiredViewAsType(source, R.id.legacy_terms, "field 'cvTerms'", ProfileItemView.class);
    target.cvImprint = Utils.findRequiredViewAsType(source, R.id.legacy_imprint, "field 'cvImprint'", ProfileItemView.class);
    target.cvIpr = Utils.findRequiredViewAsType(source, R.id.legacy_ipr, "field 'cvIpr'", ProfileItemView.class);
    target.cvDataPrivacy = Utils.findRequiredViewAsType(source, R.id.legacy_data_privacy, "field 'cvDataPrivacy'", ProfileItemView.class);
  }

  @Override
  public void unbind() {
    LegalController target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvTerms = null;
    target.cvImprint = null;
    target.cvIpr = null;
    target.cvDataPrivacy = null;
  }
}
