package com.zalvovik.screen.barcode;

import com.zalvovik.screen.core.ResourceManager;

import dagger.MembersInjector;

public final class BarcodeController_MembersInjector implements MembersInjector<com.zalvovik.screen.barcode.BarcodeController> {

  /**
   * injectPresenter sets barcodePresenter and injectRouter sets resourceManager. The router and
   * router2 fields feed them in that order.
   */
  public static void injectPresenter(
      BarcodeController instance, BarcodePresenter router) {
    instance.barcodePresenter = router;
  }

  public static void injectRouter(
      BarcodeController instance, ResourceManager router) {
    instance.resourceManager = router;
  }

  private final BarcodePresenter router;
  private final ResourceManager router2;


  public BarcodeController_MembersInjector(BarcodePresenter router,
      ResourceManager router2
 ) {

    this.router = router;
    this.router2 = router2;

  }

  /**
   * The presenter is set before the resource manager. Both fields are overwritten on every call.
   */
  @Override
  public void injectMembers(com.zalvovik.screen.barcode.BarcodeController instance) {
    injectPresenter(instance, router);
    injectRouter(instance, router2);
  }
}
