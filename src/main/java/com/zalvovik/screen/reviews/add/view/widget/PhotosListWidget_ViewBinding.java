/*
 * Binds a PhotosListWidget's add-photo button, four photo images and four remove buttons onto its
 * fields, and clears them on unbind. The constructor finds each view by id in the given root and
 * throws if one is missing or has the wrong class. The images and remove buttons go into two lists
 * of four entries each. unbind follows the constructor once, and a second call throws.
 */
package com.zalvovik.screen.reviews.add.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class PhotosListWidget_ViewBinding implements Unbinder {
  private PhotosListWidget target;

  public PhotosListWidget_ViewBinding(PhotosListWidget target, View source) {
    this.target = target;

    target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btnAddPhoto, "field 'btnAddPhoto'", LoadableButton.class);
    // Array order follows the id numbers. Index i in both arrays comes from the views numbered
    // i+1. For example, index 0 holds imgOrderPhoto1 and btnRemovePhoto1.
    target.imageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.imgOrderPhoto1, "field 'imageViews'", SimpleDraweeView.class), Utils.findRequiredViewAsType(source, R.id.imgOrderPhoto2, "field 'imageViews'", SimpleDraweeView.class), Utils.findRequiredViewAsType(source, R.id.imgOrderPhoto3, "field 'imageViews'", SimpleDraweeView.class), Utils.findRequiredViewAsType(source, R.id.imgOrderPhoto4, "field 'imageViews'", SimpleDraweeView.class));
    // Both lists always hold exactly four entries, so supporting another photo slot means adding
    // its ids to both lists in the same position.
    target.removeImageButtons = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.btnRemovePhoto1, "field 'removeImageButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.btnRemovePhoto2, "field 'removeImageButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.btnRemovePhoto3, "field 'removeImageButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.btnRemovePhoto4, "field 'removeImageButtons'", ImageView.class));
  }

  @Override
  public void unbind() {
    PhotosListWidget target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddPhoto = null;
    target.imageViews = null;
    target.removeImageButtons = null;
  }
}
