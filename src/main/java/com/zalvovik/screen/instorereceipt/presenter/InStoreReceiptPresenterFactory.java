/*
 * Builds an InStoreReceiptPresenter for a given view and transaction id, taking the session store,
 * order repository, navigator and analytics tracker from providers held since construction. The
 * providers are queried anew on each create call, so whether presenters share these dependencies
 * depends on how each provider is scoped.
 */
package com.zalvovik.screen.instorereceipt.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.model.StringValue;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

public final class InStoreReceiptPresenterFactory {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<OrderRepository2> orderRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public InStoreReceiptPresenterFactory(Provider<SessionStore> sessionStoreProvider,
      Provider<OrderRepository2> orderRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The two call-time arguments come first in the presenter constructor, followed by the four
   * provided dependencies in field order.
   */
  public InStoreReceiptPresenter create(InStoreReceiptView view,
      StringValue transactionId) {
    return new InStoreReceiptPresenter(view, transactionId, sessionStoreProvider.get(), orderRepositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }
}
