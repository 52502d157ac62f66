/*
 * Binds the AddressFormWidget's input fields when built with the widget and its root view, and
 * nulls them all in unbind(). There is one TextInputLayout and one TextInputEditText for each of
 * thirteen address parts. Every lookup is optional, so a layout may leave out any field: a missing
 * id sets that field to null instead of failing. A view found under an id but of another class
 * still throws. Widget code must null-check these fields, since which ones are set depends on the
 * layout inflated. unbind() works once and throws IllegalStateException after that.
 */
package com.zalvovik.screen.addressedit.widget;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class AddressFormWidget_ViewBinding implements Unbinder {
  private AddressFormWidget target;

  public AddressFormWidget_ViewBinding(AddressFormWidget target, View source) {
    this.target = target;

    // The layout and its edit text are looked up by separate ids, so a layout can hold one without
    // the other, leaving only one of the pair null.
    target.tilFirstName = Utils.findOptionalViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findOptionalViewAsType(source, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
    target.tilLastName = Utils.findOptionalViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findOptionalViewAsType(source, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    target.tilEmail = Utils.findOptionalViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.tilPhoneCode = Utils.findOptionalViewAsType(source, R.id.tilPhoneCode, "field 'tilPhoneCode'", TextInputLayout.class);
    target.etPhoneCode = Utils.findOptionalViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", TextInputEditText.class);
    target.tilPhone = Utils.findOptionalViewAsType(source, R.id.tilPhone, "field 'tilPhone'", TextInputLayout.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", TextInputEditText.class);
    target.tilCompany = Utils.findOptionalViewAsType(source, R.id.tilCompany, "field 'tilCompany'", TextInputLayout.class);
    target.etCompany = Utils.findOptionalViewAsType(source, R.id.etCompany, "field 'etCompany'", TextInputEditText.class);
    target.tilStreet = Utils.findOptionalViewAsType(source, R.id.tilStreet, "field 'tilStreet'", TextInputLayout.class);
    target.etStreet = Utils.findOptionalViewAsType(source, R.id.etStreet, "field 'etStreet'", TextInputEditText.class);
    target.tilApartment = Utils.findOptionalViewAsType(source, R.id.tilApartment, "field 'tilApartment'", TextInputLayout.class);
    target.etApartment = Utils.findOptionalViewAsType(source, R.id.etApartment, "field 'etApartment'", TextInputEditText.class);
    target.tilCountry = Utils.findOptionalViewAsType(source, R.id.tilCountry, "field 'tilCountry'", TextInputLayout.class);
    target.etCountry = Utils.findOptionalViewAsType(source, R.id.etCountry, "field 'etCountry'", TextInputEditText.class);
    target.tilRegion = Utils.findOptionalViewAsType(source, R.id.tilRegion, "field 'tilRegion'", TextInputLayout.class);
    target.etRegion = Utils.findOptionalViewAsType(source, R.id.etRegion, "field 'etRegion'", TextInputEditText.class);
    // Each assignment is independent of the others, so the order of these lookups has no effect on
    // the result.
    target.tilHouse = Utils.findOptionalViewAsType(source, R.id.tilHouse, "field 'tilHouse'", TextInputLayout.class);
    target.etHouse = Utils.findOptionalViewAsType(source, R.id.etHouse, "field 'etHouse'", TextInputEditText.class);
    target.tilPostcode = Utils.findOptionalViewAsType(source, R.id.tilPostcode, "field 'tilPostcode'", TextInputLayout.class);
    target.etPostcode = Utils.findOptionalViewAsType(source, R.id.etPostcode, "field 'etPostcode'", TextInputEditText.class);
    target.tilCity = Utils.findOptionalViewAsType(source, R.id.tilCity, "field 'tilCity'", TextInputLayout.class);
    target.etCity = Utils.findOptionalViewAsType(source, R.id.etCity, "field 'etCity'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    AddressFormWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat call fail at the check above instead of clearing
    // again.
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there must also be added
    // here, or the widget keeps its old view after unbind.
    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.tilPhoneCode = null;
    target.etPhoneCode = null;
    target.tilPhone = null;
    target.etPhone = null;
    target.tilCompany = null;
    target.etCompany = null;
    target.tilStreet = null;
    target.etStreet = null;
    target.tilApartment = null;
    target.etApartment = null;
    target.tilCountry = null;
    target.etCountry = null;
    target.tilRegion = null;
    target.etRegion = null;
    target.tilHouse = null;
    target.etHouse = null;
    target.tilPostcode = null;
    target.etPostcode = null;
    target.tilCity = null;
    target.etCity = null;
  }
}
