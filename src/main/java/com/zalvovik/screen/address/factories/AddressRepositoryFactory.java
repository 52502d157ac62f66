/*
 * Turns an AddressEditPresenterImpl into the AddressEditPresenter form by passing it through the
 * holder's asPresenter(). The implementation comes from a provider, and get() forwards to
 * provide().
 */
package com.zalvovik.screen.address.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.address.inject.AddressEditPresenter;
import com.zalvovik.screen.address.inject.AddressEditPresenterImpl;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory {
  private final AddressNavigationHolder module;

  private final Provider<AddressEditPresenterImpl> addressProvider;

  public AddressRepositoryFactory(AddressNavigationHolder module,
      Provider<AddressEditPresenterImpl> addressProvider) {
    this.module = module;
    this.addressProvider = addressProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AddressEditPresenter provide() {
    // The implementation is fetched from its provider first and then passed to asPresenter(). A
    // null result from asPresenter() makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.asPresenter(addressProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressRepositoryFactory create(AddressNavigationHolder module,
      Provider<AddressEditPresenterImpl> addressProvider) {
    return new AddressRepositoryFactory(module, addressProvider);
  }
}
