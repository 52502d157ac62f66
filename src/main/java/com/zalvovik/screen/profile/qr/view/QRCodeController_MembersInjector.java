package com.zalvovik.screen.profile.qr.view;

import com.zalvovik.screen.profile.qr.presenter.QrCodePresenter;

import dagger.MembersInjector;

public final class QRCodeController_MembersInjector implements MembersInjector<QRCodeController> {
  /**
   * Stores the presenter in qrPresenter, with no null check.
   */
  public static void injectPresenter(QRCodeController instance, QrCodePresenter presenter) {
    instance.qrPresenter = presenter;
  }
}
