/*
 * Binds the toolbar, the photo counter text and the photos pager of a PhotoGalleryController from
 * a source view, and clears all three on unbind().
 */
package com.zalvovik.screen.photogallery.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class PhotoGalleryController_ViewBinding implements Unbinder {
  private PhotoGalleryController target;

  public PhotoGalleryController_ViewBinding(PhotoGalleryController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhotosCounter = Utils.findRequiredViewAsType(source, R.id.tv_photos_counter, "field 'tvPhotosCounter'", TextView.class);
    // The view with id photos_pager must be a HackyViewPager, not just any ViewPager, or the typed
    // lookup throws IllegalStateException.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photos_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoGalleryController target = this.target;
    // Guards against a second unbind(): target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPhotosCounter = null;
    target.viewPager = null;
  }
}
