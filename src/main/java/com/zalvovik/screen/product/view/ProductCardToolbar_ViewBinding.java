/*
 * Binds nine toolbar children of a ProductCardToolbar by id from a source view: the cart frame,
 * cart button and count badge, navigation button, product name and photo, wishlist and share
 * buttons, and wishlist progress. unbind nulls all of them. The constructor must run before
 * unbind, and unbind succeeds only once.
 */
package com.zalvovik.screen.product.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class ProductCardToolbar_ViewBinding implements Unbinder {
  private ProductCardToolbar target;

  public ProductCardToolbar_ViewBinding(ProductCardToolbar target, View source) {
    this.target = target;

    // findRequiredView has no type argument, so flCart is stored as a plain View and any view
    // class under this id is accepted.
    target.flCart = Utils.findRequiredView(source, R.id.flCart, "field 'flCart'");
    target.ibGoToCart = Utils.findRequiredViewAsType(source, R.id.ibGoToCart, "field 'ibGoToCart'", ImageButton.class);
    target.tvCartCountBadge = Utils.findRequiredViewAsType(source, R.id.tvCartCountBadge, "field 'tvCartCountBadge'", TextView.class);
    // Cast to ImageButton, so the layout must use an ImageButton under this id even though the
    // field name suggests an image view.
    target.ivNavigationButton = Utils.findRequiredViewAsType(source, R.id.ivNavigationButton, "field 'ivNavigationButton'", ImageButton.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    // The photo must be a Fresco SimpleDraweeView in the layout, otherwise the cast fails here.
    target.ivProductPhoto = Utils.findRequiredViewAsType(source, R.id.ivProductPhoto, "field 'ivProductPhoto'", SimpleDraweeView.class);
    target.ibWishlist = Utils.findRequiredViewAsType(source, R.id.ibWishlist, "field 'ibWishlist'", ImageButton.class);
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ibShare, "field 'ibShare'", ImageButton.class);
    target.pbWishlistLoading = Utils.findRequiredViewAsType(source, R.id.pbWishlistLoading, "field 'pbWishlistLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProductCardToolbar target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added there needs a matching
    // line here.
    target.flCart = null;
    target.ibGoToCart = null;
    target.tvCartCountBadge = null;
    target.ivNavigationButton = null;
    target.tvProductName = null;
    target.ivProductPhoto = null;
    target.ibWishlist = null;
    target.ibShare = null;
    target.pbWishlistLoading = null;
  }
}
