package com.zalvovik.views.country;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

/**
 * The country field of a form: its autocomplete box and the input layout around it, bound from
 * the view that holds them.
 */
public class CountryAutocompleteTextView {
    AutoCompleteTextView mCountryAutocomplete;
    TextInputLayout mCountryTextInputLayout;

    public CountryAutocompleteTextView(View view) {
        ButterKnife.bind(this, view);
    }
}
