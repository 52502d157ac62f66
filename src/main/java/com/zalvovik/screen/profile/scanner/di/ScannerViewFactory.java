/*
 * Dagger factory that supplies a ScannerView from a ScannerModule, throwing instead of returning
 * null.
 */
package com.zalvovik.screen.profile.scanner.di;

import com.zalvovik.screen.profile.scanner.contract.ScannerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerViewFactory implements Factory {
  private final ScannerModule module;

  public ScannerViewFactory(ScannerModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public ScannerView provideView() {
    // The view comes from module.providePresenter(). Preconditions.checkNotNull throws
    // NullPointerException with the given message if that call returns null.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScannerViewFactory create(ScannerModule module) {
    return new ScannerViewFactory(module);
  }
}
