/*
 * Produces the BarcodeView for injection by asking the stored BarcodeModule for it on each get
 * call, rejecting a null result.
 */
package com.zalvovik.screen.barcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeModule_ProvideFactory implements Factory {

  private final BarcodeComponent.BarcodeModule provider;

  public BarcodeModule_ProvideFactory(BarcodeComponent.BarcodeModule provider
      ) {

    this.provider = provider;

  }

  @Override
  public Object get() {
    return provideValue();
  }

  public BarcodeView provideValue() {
    
    BarcodeView actualValue = provider.provideView(); 
    // Throws NullPointerException with this message if provideView returned null, so callers never
    // receive a null view.
    return Preconditions.checkNotNull(actualValue, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BarcodeModule_ProvideFactory create(BarcodeComponent.BarcodeModule provider

      ) {
    return new BarcodeModule_ProvideFactory(provider);
  }
}
