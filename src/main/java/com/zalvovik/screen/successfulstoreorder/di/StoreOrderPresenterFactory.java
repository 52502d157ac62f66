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

/**
 * Holds providers rather than instances, so every createPresenter call asks each provider again.
 */
public final class StoreOrderPresenterFactory {

  private final Provider<UserTagsTracker> appService;
  private final Provider<CheckoutStore> config;
  private final Provider<CartRepository> orderRepository;
  private final Provider<Navigator> navigator;
  private final Provider<AnalyticsTracker> analytics;
  private final Provider<SessionStore> cartManager;
  private final Provider<WeakReference<DrawerView>> mainRouter;

  public StoreOrderPresenterFactory(Provider<UserTagsTracker> appService,
                                    Provider<CheckoutStore> config,
                                    Provider<CartRepository> orderRepository,
                                    Provider<Navigator> navigator,
                                    Provider<AnalyticsTracker> analytics,
                                    Provider<SessionStore> cartManager,
                                    Provider<WeakReference<DrawerView>> mainRouter) {
    this.appService = appService;
    this.config = config;
    this.orderRepository = orderRepository;
    this.navigator = navigator;
    this.analytics = analytics;
    this.cartManager = cartManager;
    this.mainRouter = mainRouter;
  }

  /**
   * Arguments are positional; their order must match the SuccessfulStoreOrderPresenter constructor
   * by type, whatever the field names say.
   */
  public SuccessfulStoreOrderPresenter createPresenter(SuccessfulStoreOrderView view) {
    // The presenter receives the WeakReference itself, so the drawer can still be collected and
    // its get() may later return null.
    return new SuccessfulStoreOrderPresenter(view,
        appService.get(),
        config.get(),
        orderRepository.get(),
        navigator.get(),
        analytics.get(),
        cartManager.get(),
        mainRouter.get()
    );
  }
}
