/*
 * Connects a FilterValuePreviewView to its container, title label and value label inside the
 * source view, and on the single permitted unbind clears those fields and the target reference.
 */
package com.zalvovik.screen.filter.filters.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class FilterValuePreviewView_ViewBinding implements Unbinder {
  private FilterValuePreviewView target;

  public FilterValuePreviewView_ViewBinding(FilterValuePreviewView target, View source) {
    this.target = target;

    // The container is typed only as ViewGroup, so any layout class under this id passes the
    // check, while a view that is not a group fails binding.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterValuePreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvTitle = null;
    target.tvValue = null;
  }
}
