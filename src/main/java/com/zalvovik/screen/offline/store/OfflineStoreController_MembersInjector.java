/*
 * Sets the presenter field on an OfflineStoreController as a dagger MembersInjector. On every
 * call, injectMembers pulls a fresh value from the held provider and passes it to the static
 * injectPresenter, which other code can also call directly.
 */
package com.zalvovik.screen.offline.store;

import com.zalvovik.screen.offline.store.command.OfflineStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineStoreController_MembersInjector
    implements MembersInjector<OfflineStoreController> {
  @Override
  public void injectMembers(OfflineStoreController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<OfflineStorePresenter> presenterProvider;

  public OfflineStoreController_MembersInjector(
      Provider<OfflineStorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(OfflineStoreController instance,
      OfflineStorePresenter presenter) {
    // This is a plain field write, so the presenter field must not be private, and any earlier
    // value is overwritten.
    instance.presenter = presenter;
  }
}
