/*
 * Writes the given AddressPresenter straight into the controller's addressEditPresenter field,
 * which therefore cannot be private.
 */
package com.zalvovik.screen.address.view.controller;


import com.zalvovik.screen.address.inject.AddressPresenter;

public final class AddressEditController_MembersInjector {
  public static void injectPresenter(AddressEditController instance,
      AddressPresenter presenter) {
    instance.addressEditPresenter = presenter;
  }
}
