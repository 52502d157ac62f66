package com.zalvovik.screen.reviews.add.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

/**
 * Binds the add-photo button and two fixed arrays of four views each into the widget.
 */
public final class PhotosListWidget_ViewBinding implements Unbinder {
  private PhotosListWidget target;

  public PhotosListWidget_ViewBinding(PhotosListWidget target, View source) {
    this.target = target;

    target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btnAddPhoto, "field 'btnAddPhoto'", LoadableButton.class);
    // Array order follows the id numbers. Index i in both arrays comes from the views numbered
    // i+1. For example, index 0 holds ivImage1 and btnRemoveImage1.
    target.imageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'imageViews'", SimpleDraweeView.class), Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'imageViews'", SimpleDraweeView.class), Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'imageViews'", SimpleDraweeView.class), Utils.findRequiredViewAsType(source, R.id.ivImage4, "field 'imageViews'", SimpleDraweeView.class));
    target.removeImageButtons = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.btnRemoveImage1, "field 'removeImageButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.btnRemoveImage2, "field 'removeImageButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.btnRemoveImage3, "field 'removeImageButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.btnRemoveImage4, "field 'removeImageButtons'", ImageView.class));
  }

  @Override
  public void unbind() {
    PhotosListWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw.
    this.target = null;

    target.btnAddPhoto = null;
    target.imageViews = null;
    target.removeImageButtons = null;
  }
}
