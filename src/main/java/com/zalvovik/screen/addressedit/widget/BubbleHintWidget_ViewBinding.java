/*
 * Binds the BubbleHintWidget's tvHint TextView and ivHintTrigger ImageView from the widget's view.
 * Both lookups are required, so a missing id or a wrong view class fails construction. unbind()
 * nulls both fields and throws IllegalStateException if it is called again.
 */
package com.zalvovik.screen.addressedit.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class BubbleHintWidget_ViewBinding implements Unbinder {
  private BubbleHintWidget target;

  public BubbleHintWidget_ViewBinding(BubbleHintWidget target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivHintTrigger = Utils.findRequiredViewAsType(source, R.id.ivHintTrigger, "field 'ivHintTrigger'", ImageView.class);
  }

  @Override
  public void unbind() {
    BubbleHintWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.ivHintTrigger = null;
  }
}
