/*
 * Finds the seven child views of a MerchantInfoBlockView and assigns them to its fields when the
 * binding is built from the block's root view. These are the name, product count, logo, rating
 * bar, two badge labels and block title. unbind reverses this by nulling the same fields, after
 * checking that it has not already run. Each lookup needs the view to exist with the requested
 * type, so layout changes must keep these ids and types.
 */
package com.zalvovik.screen.product.view.merchant;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class MerchantInfoBlockView_ViewBinding implements Unbinder {
  private MerchantInfoBlockView target;

  public MerchantInfoBlockView_ViewBinding(MerchantInfoBlockView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
    // merchantLogo is bound as a TextView, so the view under this id must be a TextView or
    // subclass, or the type check throws.
    target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.merchantLogo, "field 'merchantLogo'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvCertifiedByFm = Utils.findRequiredViewAsType(source, R.id.tvCertifiedByFm, "field 'tvCertifiedByFm'", TextView.class);
    target.tvBestSeller = Utils.findRequiredViewAsType(source, R.id.tvBestSeller, "field 'tvBestSeller'", TextView.class);
    target.tvBlockTitle = Utils.findRequiredViewAsType(source, R.id.tvBlockTitle, "field 'tvBlockTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantInfoBlockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvProductCount = null;
    target.merchantLogo = null;
    target.ratingBar = null;
    target.tvCertifiedByFm = null;
    target.tvBestSeller = null;
    target.tvBlockTitle = null;
  }
}
