/*
 * Dagger factory that hands out the QrCodeView held by a QrCodeModule and rejects null.
 */
package com.zalvovik.screen.profile.qr.di;

import com.zalvovik.screen.profile.qr.view.QrCodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrViewFactory implements Factory {
  private final QrCodeModule module;

  public QrViewFactory(QrCodeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public QrCodeView provideView() {
    // checkNotNull throws NullPointerException with this message when module.getView() returns
    // null, so provideView either returns a non-null view or throws.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QrViewFactory create(QrCodeModule module) {
    return new QrViewFactory(module);
  }
}
