/*
 * Binds the store name, the store address, and the yes and no confirmation texts of a store
 * confirmation screen from a source view, and clears those four fields on unbind.
 */
package com.zalvovik.screen.profile.scanner.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvovik.R;

public final class StoreConfirmationController_ViewBinding implements Unbinder {
  private StoreConfirmationController target;

  public StoreConfirmationController_ViewBinding(StoreConfirmationController target, View source) {
    this.target = target;

    // All four views are cast to TextView, including the yes and no choices. Each lookup throws if
    // its id is missing under source or the view has another type.
    target.tvStoreName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.tvConfirmStoreNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvConfirmStoreNo, "field 'tvConfirmStoreNo'", TextView.class);
    target.tvConfirmStoreYes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvConfirmStoreYes, "field 'tvConfirmStoreYes'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreConfirmationController target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above rather than touching the controller again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvConfirmStoreNo = null;
    target.tvConfirmStoreYes = null;
  }
}
