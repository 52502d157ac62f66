/*
 * Single static setter that stores a QrCodePresenter in the controller's qrPresenter field.
 */
package com.zalvovik.screen.profile.qr.view;

import com.zalvovik.screen.profile.qr.presenter.QrCodePresenter;


public final class QRCodeController_MembersInjector {
  public static void injectPresenter(QRCodeController instance, QrCodePresenter presenter) {
    instance.qrPresenter = presenter;
  }
}
