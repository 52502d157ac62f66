package com.zalvovik.screen.profile.scanner.view;

import com.zalvovik.screen.profile.scanner.contract.ScannerPresenter;

import dagger.MembersInjector;

public final class QrBarcodeScannerController_MembersInjector
    implements MembersInjector<QrBarcodeScannerController> {
  /**
   * Assigns scannerPresenter directly. The value is stored as given, with no null check.
   */
  public static void injectPresenter(QrBarcodeScannerController instance,
                                     ScannerPresenter scannerPresenter) {
    instance.scannerPresenter = scannerPresenter;
  }
}
