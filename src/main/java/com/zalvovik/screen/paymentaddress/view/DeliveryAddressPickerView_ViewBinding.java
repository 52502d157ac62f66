package com.zalvovik.screen.paymentaddress.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.zalvovik.R;

public final class DeliveryAddressPickerView_ViewBinding implements Unbinder {
  private DeliveryAddressPickerView target;

  public DeliveryAddressPickerView_ViewBinding(DeliveryAddressPickerView target, View source) {
    this.target = target;

    // Unlike addressesList, addNewAddressLayout is looked up without a class argument.
    target.addNewAddressLayout = c_2.a(source, R.id.addNewAddressLayout, "field 'addNewAddressLayout'");
    target.addressesList = c_2.b(source, R.id.addressesList, "field 'addressesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewAddressLayout = null;
    target.addressesList = null;
  }
}
