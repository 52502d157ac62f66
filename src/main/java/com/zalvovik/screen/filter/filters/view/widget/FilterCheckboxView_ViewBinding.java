/*
 * Connects a FilterCheckboxView to its title text, checkbox and divider found inside the source
 * view, and releases all three on unbind, which may run only once.
 */
package com.zalvovik.screen.filter.filters.view.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class FilterCheckboxView_ViewBinding implements Unbinder {
  private FilterCheckboxView target;

  public FilterCheckboxView_ViewBinding(FilterCheckboxView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The divider is looked up without a class, so any view type under that id is accepted; only
    // its absence fails binding.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    FilterCheckboxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkbox = null;
    target.divider = null;
  }
}
