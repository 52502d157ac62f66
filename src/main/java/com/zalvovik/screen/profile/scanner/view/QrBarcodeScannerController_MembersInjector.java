/*
 * Single static setter that stores the given ScannerPresenter in the controller's scannerPresenter
 * field.
 */
package com.zalvovik.screen.profile.scanner.view;

import com.zalvovik.screen.profile.scanner.contract.ScannerPresenter;


public final class QrBarcodeScannerController_MembersInjector {
  public static void injectPresenter(QrBarcodeScannerController instance,
                                     ScannerPresenter scannerPresenter) {
    instance.scannerPresenter = scannerPresenter;
  }
}
