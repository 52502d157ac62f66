/*
 * Holds providers for the collaborators of a SuccessfulStoreOrderPresenter and builds a new
 * presenter on each createPresenter call. The caller supplies the view. Every call asks each
 * provider again, so whether dependencies are shared between presenters depends on how those
 * providers are scoped. The drawer view arrives wrapped in a WeakReference, and the presenter
 * receives that wrapper rather than a strong reference.
 */
package com.zalvovik.screen.successfulstoreorder.di;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.CheckoutStore;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.main.main.presenter.DrawerView;
import com.zalvovik.analytics.AnalyticsTracker;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class StoreOrderPresenterFactory {

  private final Provider<UserTagsTracker> tagsAnalytics;
  private final Provider<CheckoutStore> checkoutContainer;
  private final Provider<CartRepository> cartRepository;
  private final Provider<Navigator> navigator;
  private final Provider<AnalyticsTracker> analytics;
  private final Provider<SessionStore> userPreferences;
  /**
   * Because the provider yields a WeakReference, the DrawerView it points to can be collected, and
   * the reference may then return null.
   */
  private final Provider<WeakReference<DrawerView>> drawerView;

  public StoreOrderPresenterFactory(Provider<UserTagsTracker> tagsAnalytics,
                                    Provider<CheckoutStore> checkoutContainer,
                                    Provider<CartRepository> cartRepository,
                                    Provider<Navigator> navigator,
                                    Provider<AnalyticsTracker> analytics,
                                    Provider<SessionStore> userPreferences,
                                    Provider<WeakReference<DrawerView>> drawerView) {
    this.tagsAnalytics = tagsAnalytics;
    this.checkoutContainer = checkoutContainer;
    this.cartRepository = cartRepository;
    this.navigator = navigator;
    this.analytics = analytics;
    this.userPreferences = userPreferences;
    this.drawerView = drawerView;
  }

  /**
   * The arguments must follow the presenter constructor's order: the view, then the tags tracker,
   * checkout store, cart repository, navigator, analytics tracker, session store and drawer
   * reference. The view is passed on without a null check.
   */
  public SuccessfulStoreOrderPresenter createPresenter(SuccessfulStoreOrderView view) {
    return new SuccessfulStoreOrderPresenter(view,
        tagsAnalytics.get(),
        checkoutContainer.get(),
        cartRepository.get(),
        navigator.get(),
        analytics.get(),
        userPreferences.get(),
        drawerView.get()
    );
  }
}
