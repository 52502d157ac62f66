/*
 * Binds a SelectStoreController to eight views of its layout, among them a bottom sheet container,
 * an address picker, a loadable select button, an error view and a snackbar container. The
 * constructor fills the controller's fields from source, and unbind nulls the same fields again,
 * once only.
 */
package com.zalvovik.screen.selectstore.view;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.core.view.widget.BottomSheetContainerView;
import com.zalvovik.screen.paymentaddress.view.StoreAddressPickerView;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class SelectStoreController_ViewBinding implements Unbinder {
  private SelectStoreController target;

  public SelectStoreController_ViewBinding(SelectStoreController target, View source) {
    this.target = target;

    // Lookups run in order and throw at the first missing or wrongly typed view, which leaves the
    // later fields unset. The plain findRequiredView calls for the divider, the close icon and the
    // progress bar check only that the view is present and do no type check.
    target.container = Utils.findRequiredViewAsType(source, R.id.dialogContainer, "field 'container'", BottomSheetContainerView.class);
    target.vSelectStoreDivider = Utils.findRequiredView(source, R.id.vSelectStoreDivider, "field 'vSelectStoreDivider'");
    target.storeAddressPickerView = Utils.findRequiredViewAsType(source, R.id.storeAddressPickerView, "field 'storeAddressPickerView'", StoreAddressPickerView.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tvSelectStore, "field 'tvSelectStore'", LoadableButton.class);
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SelectStoreController target = this.target;
    // Unbinding twice throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field is cleared first, so the binding lets go of
    // its controller before the view fields are nulled.
    this.target = null;

    target.container = null;
    target.vSelectStoreDivider = null;
    target.storeAddressPickerView = null;
    target.tvSelectStore = null;
    target.ivClose = null;
    target.errorView = null;
    target.pbLoading = null;
    target.clSnackbarContainer = null;
  }
}
