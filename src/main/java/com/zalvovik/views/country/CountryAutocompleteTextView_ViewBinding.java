/*
 * Connects CountryAutocompleteTextView to its layout. The constructor looks up the autocomplete
 * field and its TextInputLayout in source by id and assigns them to the target's fields. unbind()
 * nulls those fields again and may succeed only once.
 */
package com.zalvovik.views.country;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class CountryAutocompleteTextView_ViewBinding implements Unbinder {
  private CountryAutocompleteTextView target;

  public CountryAutocompleteTextView_ViewBinding(CountryAutocompleteTextView target, View source) {
    this.target = target;

    target.mCountryAutocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete_country_cat, "field 'mCountryAutocomplete'", AutoCompleteTextView.class);
    target.mCountryTextInputLayout = Utils.findRequiredViewAsType(source, R.id.tl_country_cat, "field 'mCountryTextInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    CountryAutocompleteTextView target = this.target;
    // The first unbind() nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryAutocomplete = null;
    target.mCountryTextInputLayout = null;
  }
}
