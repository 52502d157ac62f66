/*
 * Binds the four text views of MyStoreConfirmationController (store name, address, and the no and
 * yes options) using ButterKnife. It follows the same bind and unbind pattern as
 * OfflineStoreController_ViewBinding: required typed lookups at construction, and field nulling on
 * unbind.
 */
package com.zalvovik.screen.offline.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class MyStoreConfirmationController_ViewBinding implements Unbinder {
  private MyStoreConfirmationController target;

  public MyStoreConfirmationController_ViewBinding(MyStoreConfirmationController target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or if its view is not a TextView, so the
    // dialog layout must define all four.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.tvConfirmStoreNo = Utils.findRequiredViewAsType(source, R.id.tvConfirmStoreNo, "field 'tvConfirmStoreNo'", TextView.class);
    target.tvConfirmStoreYes = Utils.findRequiredViewAsType(source, R.id.tvConfirmStoreYes, "field 'tvConfirmStoreYes'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStoreConfirmationController target = this.target;
    // Guards against a repeated unbind. The first call clears target, so the second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvConfirmStoreNo = null;
    target.tvConfirmStoreYes = null;
  }
}
