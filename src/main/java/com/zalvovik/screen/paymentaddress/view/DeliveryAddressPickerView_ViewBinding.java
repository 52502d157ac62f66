/*
 * Uses ButterKnife to bind the add-new-address layout and the addresses RecyclerView from a source
 * view into a DeliveryAddressPickerView. unbind() clears both fields again.
 */
package com.zalvovik.screen.paymentaddress.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryAddressPickerView_ViewBinding implements Unbinder {
  private DeliveryAddressPickerView target;

  public DeliveryAddressPickerView_ViewBinding(DeliveryAddressPickerView target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout without addNewAddressLayout fails at bind time rather than later.
    target.addNewAddressLayout = Utils.findRequiredView(source, R.id.addNewAddressLayout, "field 'addNewAddressLayout'");
    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addressesList, "field 'addressesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressPickerView target = this.target;
    // The first unbind() nulls target, so a second call lands here and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewAddressLayout = null;
    target.addressesList = null;
  }
}
