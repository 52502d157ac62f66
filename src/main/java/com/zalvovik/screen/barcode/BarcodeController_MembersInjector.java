/*
 * Supplies a BarcodeController with its BarcodePresenter and ResourceManager. The constructor
 * stores one instance of each, and injectMembers hands both to the static setters, which assign
 * the controller's fields directly. The same two objects are written into every controller passed
 * in.
 */
package com.zalvovik.screen.barcode;

import com.zalvovik.screen.core.ResourceManager;

import dagger.MembersInjector;

public final class BarcodeController_MembersInjector implements MembersInjector<com.zalvovik.screen.barcode.BarcodeController> {

  /**
   * Each static setter writes the field it is named after.
   */
  public static void injectBarcodePresenter(
      BarcodeController instance, BarcodePresenter barcodePresenter) {
    instance.barcodePresenter = barcodePresenter;
  }

  public static void injectResourceManager(
      BarcodeController instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  private final BarcodePresenter barcodePresenter;
  private final ResourceManager resourceManager;


  public BarcodeController_MembersInjector(BarcodePresenter barcodePresenter,
      ResourceManager resourceManager
 ) {

    this.barcodePresenter = barcodePresenter;
    this.resourceManager = resourceManager;

  }

  @Override
  public void injectMembers(com.zalvovik.screen.barcode.BarcodeController instance) {
    // The setters write separate fields, so swapping their order changes nothing.
    injectBarcodePresenter(instance, barcodePresenter);
    injectResourceManager(instance, resourceManager);
  }
}
