package com.zalvovik.screen.instorereceipt.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.model.StringValue;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

/**
 * Keeps the providers and builds one presenter per receipt. The view and transaction id come from
 * the caller.
 */
public final class InStoreReceiptPresenterFactory {
  private final Provider<SessionStore> domainProvider;

  private final Provider<OrderRepository2> sessionProvider;

  private final Provider<Navigator> routerProvider;

  private final Provider<AnalyticsTracker> configProvider;

  public InStoreReceiptPresenterFactory(Provider<SessionStore> domainProvider,
      Provider<OrderRepository2> sessionProvider, Provider<Navigator> routerProvider,
      Provider<AnalyticsTracker> configProvider) {
    this.domainProvider = domainProvider;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }

  public InStoreReceiptPresenter create(InStoreReceiptView view,
      StringValue transactionId) {
    // The providers are read on every create call, not in the constructor. Argument order must
    // match the presenter: session store, order repository, navigator, analytics.
    return new InStoreReceiptPresenter(view, transactionId, domainProvider.get(), sessionProvider.get(), routerProvider.get(), configProvider.get());
  }
}
