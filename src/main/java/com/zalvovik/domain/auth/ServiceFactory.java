package com.zalvovik.domain.auth;

import android.content.Context;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.sources.AccountRemoteSource;
import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.CartRepository2;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.OrderRepository;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.repository.WishlistRepository;
import com.zalvovik.domain.repository.impl.AddressRepositoryImpl;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.a.a_2;

/**
 * Builds LogoutManager from fourteen providers covering most repositories plus the Android
 * Context. Each get() resolves all fourteen again and returns a new instance.
 */
public final class ServiceFactory implements a.a.c_2 {
  /**
   * Field names do not match their types: prefsProvider holds AnalyticsTracker, clockProvider
   * CartRepository, configProvider OrderRepository2. Go by the type argument.
   */
  private final a_2<AnalyticsTracker> prefsProvider;

  /**
   * This takes the concrete AddressRepositoryImpl, not the AddressRepository interface that the
   * address factories use.
   */
  private final a_2<AddressRepositoryImpl> dbProvider;

  private final a_2<CartRepository> clockProvider;

  private final a_2<OrderRepository2> configProvider;

  private final a_2<AppPreferences2> appPreferences2Provider;

  private final a_2<AppPreferences> appPreferencesProvider;

  private final a_2<Context> contextProvider;

  private final a_2<PaymentRepository> paymentRepositoryProvider;

  private final a_2<SellerRepository> sellerRepositoryProvider;

  private final a_2<CatalogRepository> catalogRepositoryProvider;

  private final a_2<WishlistRepository> wishlistRepositoryProvider;

  private final a_2<OrderRepository> orderRepositoryProvider;

  private final a_2<CartRepository2> cartRepository2Provider;

  private final a_2<AccountRemoteSource> cloudProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ServiceFactory(a_2<AnalyticsTracker> prefsProvider, a_2<AddressRepositoryImpl> dbProvider,
      a_2<CartRepository> clockProvider, a_2<OrderRepository2> configProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<AppPreferences> appPreferencesProvider, a_2<Context> contextProvider, a_2<PaymentRepository> paymentRepositoryProvider, a_2<SellerRepository> sellerRepositoryProvider,
      a_2<CatalogRepository> catalogRepositoryProvider, a_2<WishlistRepository> wishlistRepositoryProvider, a_2<OrderRepository> orderRepositoryProvider,
      a_2<CartRepository2> cartRepository2Provider, a_2<AccountRemoteSource> cloudProvider) {
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartRepository2Provider = cartRepository2Provider;
    this.cloudProvider = cloudProvider;
  }

  public LogoutManager createInstance() {
    // Must match LogoutManager's constructor order exactly. The constructor and create take the
    // same order, so all three change together.
    return new LogoutManager(this.prefsProvider.get(), this.dbProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.appPreferences2Provider.get(), this.appPreferencesProvider.get(), this.contextProvider.get(), this.paymentRepositoryProvider.get(), this.sellerRepositoryProvider.get(), this.catalogRepositoryProvider.get(), this.wishlistRepositoryProvider.get(), this.orderRepositoryProvider.get(), this.cartRepository2Provider.get(), this.cloudProvider.get());
  }

  public static ServiceFactory create(a_2<AnalyticsTracker> prefsProvider, a_2<AddressRepositoryImpl> dbProvider,
      a_2<CartRepository> clockProvider, a_2<OrderRepository2> configProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<AppPreferences> appPreferencesProvider, a_2<Context> contextProvider, a_2<PaymentRepository> paymentRepositoryProvider,
      a_2<SellerRepository> sellerRepositoryProvider, a_2<CatalogRepository> catalogRepositoryProvider, a_2<WishlistRepository> wishlistRepositoryProvider,
      a_2<OrderRepository> orderRepositoryProvider, a_2<CartRepository2> cartRepository2Provider, a_2<AccountRemoteSource> cloudProvider) {
    return new ServiceFactory(prefsProvider, dbProvider, clockProvider, configProvider, appPreferences2Provider, appPreferencesProvider, contextProvider, paymentRepositoryProvider, sellerRepositoryProvider, catalogRepositoryProvider, wishlistRepositoryProvider, orderRepositoryProvider, cartRepository2Provider, cloudProvider);
  }
}
