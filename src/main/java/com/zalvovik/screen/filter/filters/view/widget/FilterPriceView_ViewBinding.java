/*
 * Connects a FilterPriceView to its two price inputs, currency label and error label found in the
 * source view, and nulls them on unbind. The binder keeps the target until unbind; unbinding twice
 * throws IllegalStateException.
 */
package com.zalvovik.screen.filter.filters.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class FilterPriceView_ViewBinding implements Unbinder {
  private FilterPriceView target;

  public FilterPriceView_ViewBinding(FilterPriceView target, View source) {
    this.target = target;

    // The from and to inputs are both EditText but sit under distinct ids, so each field reads a
    // separate bound of the price range.
    target.etPriceFrom = Utils.findRequiredViewAsType(source, R.id.etPriceFrom, "field 'etPriceFrom'", EditText.class);
    target.tvPriceCurrency = Utils.findRequiredViewAsType(source, R.id.tvPriceCurrency, "field 'tvPriceCurrency'", TextView.class);
    target.etPriceTo = Utils.findRequiredViewAsType(source, R.id.etPriceTo, "field 'etPriceTo'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPriceFrom = null;
    target.tvPriceCurrency = null;
    target.etPriceTo = null;
    target.tvError = null;
  }
}
