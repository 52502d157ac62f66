/*
 * Binds only the addresses RecyclerView of a StoreAddressPickerView from a source view and
 * releases it on unbind(). The binding is single use, because unbind() drops its target.
 */
package com.zalvovik.screen.paymentaddress.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class StoreAddressPickerView_ViewBinding implements Unbinder {
  private StoreAddressPickerView target;

  public StoreAddressPickerView_ViewBinding(StoreAddressPickerView target, View source) {
    this.target = target;

    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addressesList, "field 'addressesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreAddressPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view field, so a repeated unbind() hits the guard above.
    this.target = null;

    target.addressesList = null;
  }
}
