/*
 * Looks up the removal dialog's views in a source view and stores them on a
 * CartRemovalConfirmationController, then clears them on unbind. The root, dialog, close button
 * and remove item are kept as plain View, while the image is bound as a SimpleDraweeView and the
 * wishlist label as a TextView.
 */
package com.zalvovik.screen.cartremovalconfirmation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class CartRemovalConfirmationController_ViewBinding implements Unbinder {
  private CartRemovalConfirmationController target;

  public CartRemovalConfirmationController_ViewBinding(CartRemovalConfirmationController target,
                                                        View source) {
    this.target = target;

    // Every lookup is required, so a missing id fails the whole binding and the layout must define
    // all six views.
    target.clRoot = Utils.findRequiredView(source, R.id.clRoot, "field 'clRoot'");
    target.clDialog = Utils.findRequiredView(source, R.id.clDialog, "field 'clDialog'");
    target.btnClose = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.tvRemoveItem = Utils.findRequiredView(source, R.id.tvRemoveItem, "field 'tvRemoveItem'");
    target.tvAddToWishlist = Utils.findRequiredViewAsType(source, R.id.tvAddToWishlist, "field 'tvAddToWishlist'", TextView.class);
  }

  @Override
  public void unbind() {
    CartRemovalConfirmationController target = this.target;
    // A repeat unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.clDialog = null;
    target.btnClose = null;
    target.ivImage = null;
    target.tvRemoveItem = null;
    target.tvAddToWishlist = null;
  }
}
