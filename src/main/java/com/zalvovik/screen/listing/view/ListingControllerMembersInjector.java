/*
 * Fills the presenter and session-store fields of a ListingController after it is constructed,
 * taking one value from each held provider. injectMembers reads the presenter provider before the
 * session-store provider. The two static setters make the same single assignments for a caller
 * that already has the values.
 */
package com.zalvovik.screen.listing.view;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.listing.effects.CategoryListingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListingControllerMembersInjector implements MembersInjector<ListingController> {
  @Override
  public void injectMembers(ListingController instance) {
    injectPresenter(instance, presenterProvider.get());
    injectInteractor(instance, daoInteractorProvider.get());
  }

  private final Provider<CategoryListingPresenter> presenterProvider;

  /**
   * Providers are held instead of values, so each injectMembers call asks them again for what to
   * assign.
   */
  private final Provider<SessionStore> daoInteractorProvider;

  public ListingControllerMembersInjector(Provider<CategoryListingPresenter> presenterProvider, Provider<SessionStore> daoInteractorProvider) {
    this.presenterProvider = presenterProvider;
    this.daoInteractorProvider = daoInteractorProvider;
  }

  public static void injectPresenter(ListingController instance, CategoryListingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The session store is written into the controller's dataRepository field, so that is the name
   * the controller reads it under.
   */
  public static void injectInteractor(ListingController instance, SessionStore daoInteractor) {
    instance.dataRepository = daoInteractor;
  }
}
