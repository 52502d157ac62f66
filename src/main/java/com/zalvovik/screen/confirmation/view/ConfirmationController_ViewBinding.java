/*
 * Connects the confirmation screen's widgets to fields of a ConfirmationController and detaches
 * them again. The constructor finds each view by id within the supplied root. unbind drops the
 * controller reference and then nulls the same fields, so it works once and throws
 * IllegalStateException on a second call.
 */
package com.zalvovik.screen.confirmation.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.product.view.CartFooterView;
import com.zalvovik.screen.widget.ApplyPromocodeView;

public final class ConfirmationController_ViewBinding implements Unbinder {
  private ConfirmationController target;

  public ConfirmationController_ViewBinding(ConfirmationController target, View source) {
    this.target = target;

    // Every id must exist in source. Otherwise the lookup throws IllegalStateException naming the
    // field, before the controller can use any of them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", ViewGroup.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTitle, "field 'tvDeliveryTitle'", TextView.class);
    // These four fields use findRequiredView without a type, so only presence is checked and no
    // cast is made. A missing id still throws.
    target.vEditAddress = Utils.findRequiredView(source, R.id.vEditAddress, "field 'vEditAddress'");
    target.ivEditAddressChevron = Utils.findRequiredView(source, R.id.ivEditAddressChevron, "field 'ivEditAddressChevron'");
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvEditPaymentChevron = Utils.findRequiredView(source, R.id.tvEditPaymentChevron, "field 'tvEditPaymentChevron'");
    target.vEditPayment = Utils.findRequiredView(source, R.id.vEditPayment, "field 'vEditPayment'");
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.applyPromocodeView = Utils.findRequiredViewAsType(source, R.id.applyPromocodeView, "field 'applyPromocodeView'", ApplyPromocodeView.class);
    target.tvShippingValue = Utils.findRequiredViewAsType(source, R.id.tvShippingValue, "field 'tvShippingValue'", TextView.class);
    target.tvShippingLabel = Utils.findRequiredViewAsType(source, R.id.tvShippingLabel, "field 'tvShippingLabel'", TextView.class);
    target.tvTotalPriceValue = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceValue, "field 'tvTotalPriceValue'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", CartFooterView.class);
  }

  @Override
  public void unbind() {
    ConfirmationController target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. A newly bound field needs a matching line in both
    // places, or it keeps its view after unbind.
    target.toolbar = null;
    target.clSnackbarContainer = null;
    target.tvDeliveryAddress = null;
    target.tvDeliveryTitle = null;
    target.vEditAddress = null;
    target.ivEditAddressChevron = null;
    target.tvPaymentMethod = null;
    target.tvEditPaymentChevron = null;
    target.vEditPayment = null;
    target.rvItems = null;
    target.applyPromocodeView = null;
    target.tvShippingValue = null;
    target.tvShippingLabel = null;
    target.tvTotalPriceValue = null;
    target.footer = null;
  }
}
