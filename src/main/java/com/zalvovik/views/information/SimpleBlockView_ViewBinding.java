/*
 * Connects SimpleBlockView to its layout. The constructor finds seven views in source by id, one
 * FrameLayout, four TextViews and two ImageViews, and stores each in a field of the target.
 * unbind() releases them and may succeed only once.
 */
package com.zalvovik.views.information;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SimpleBlockView_ViewBinding implements Unbinder {
  private SimpleBlockView target;

  public SimpleBlockView_ViewBinding(SimpleBlockView target, View source) {
    this.target = target;

    // Each lookup names the target field in a string so a failed lookup can say which field it was
    // filling.
    target.llBlockView = Utils.findRequiredViewAsType(source, R.id.view_block_layout, "field 'llBlockView'", FrameLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.view_block_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.view_block_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.view_block_body, "field 'tvBody'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.view_block_image, "field 'ivIcon'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleBlockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind() throws above instead
    // of clearing again.
    this.target = null;

    target.llBlockView = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvBody = null;
    target.ivIcon = null;
    target.ivRightIcon = null;
  }
}
