/*
 * Binds the voucher pager's child views into fields of a VouchersPagerView and clears them again.
 * The constructor looks up the looping pager and both arrow images in the given source view, and
 * unbind later nulls those fields.
 */
package com.zalvovik.screen.cart.view.widget.voucherspager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.zalvovik.R;

public final class VouchersPagerView_ViewBinding implements Unbinder {
  private VouchersPagerView target;

  public VouchersPagerView_ViewBinding(VouchersPagerView target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class makes
    // construction throw.
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.view_pager_voucher, "field 'bannerPager'", LoopingViewPager.class);
    target.ivVoucherArrowRight = Utils.findRequiredViewAsType(source, R.id.ivVoucherArrowRight, "field 'ivVoucherArrowRight'", ImageView.class);
    target.ivVoucherArrowLeft = Utils.findRequiredViewAsType(source, R.id.ivVoucherArrowLeft, "field 'ivVoucherArrowLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    VouchersPagerView target = this.target;
    // The binding can be released only once; target is set to null before the fields are cleared,
    // so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerPager = null;
    target.ivVoucherArrowRight = null;
    target.ivVoucherArrowLeft = null;
  }
}
