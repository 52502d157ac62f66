/*
 * Dagger factory that builds a LogoutManager from fourteen providers: analytics, the address
 * repository implementation, cart and order-2 repositories, both preference stores, an Android
 * Context, payment, seller, catalog, wishlist and order repositories, a second cart repository and
 * an account remote source. The constructor and create only store the providers; every
 * createInstance call reads each one once and passes the values positionally. CacheFactory in this
 * package takes a LogoutManager provider, so this is the type it consumes.
 */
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
import javax.inject.Provider;

public final class ServiceFactory implements dagger.internal.Factory {
  private final Provider<AnalyticsTracker> prefsProvider;

  /**
   * dbProvider supplies the concrete AddressRepositoryImpl rather than AddressRepository, which
   * the address factories use.
   */
  private final Provider<AddressRepositoryImpl> dbProvider;

  /**
   * clockProvider supplies the CartRepository and configProvider the OrderRepository2;
   * cloudProvider, last in the list, supplies the AccountRemoteSource.
   */
  private final Provider<CartRepository> clockProvider;

  private final Provider<OrderRepository2> configProvider;

  private final Provider<AppPreferences2> appPreferences2Provider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The Context comes from a provider like the rest, so the LogoutManager holds whatever Context
   * that provider returns at build time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CartRepository2> cartRepository2Provider;

  private final Provider<AccountRemoteSource> cloudProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Provider is generic and each parameter's type argument differs, so a mispaired field
   * assignment below fails to compile rather than wiring the wrong dependency.
   */
  public ServiceFactory(Provider<AnalyticsTracker> prefsProvider, Provider<AddressRepositoryImpl> dbProvider,
      Provider<CartRepository> clockProvider, Provider<OrderRepository2> configProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<WishlistRepository> wishlistRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository2> cartRepository2Provider, Provider<AccountRemoteSource> cloudProvider) {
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

  /**
   * Values are read left to right in the LogoutManager constructor's order; a provider that throws
   * stops the build, and later providers, such as the Context and the remote source, are not read.
   */
  public LogoutManager createInstance() {
    return new LogoutManager(this.prefsProvider.get(), this.dbProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.appPreferences2Provider.get(), this.appPreferencesProvider.get(), this.contextProvider.get(), this.paymentRepositoryProvider.get(), this.sellerRepositoryProvider.get(), this.catalogRepositoryProvider.get(), this.wishlistRepositoryProvider.get(), this.orderRepositoryProvider.get(), this.cartRepository2Provider.get(), this.cloudProvider.get());
  }

  /**
   * Same parameter list as the constructor, forwarded unchanged.
   */
  public static ServiceFactory create(Provider<AnalyticsTracker> prefsProvider, Provider<AddressRepositoryImpl> dbProvider,
      Provider<CartRepository> clockProvider, Provider<OrderRepository2> configProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider, Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SellerRepository> sellerRepositoryProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<CartRepository2> cartRepository2Provider, Provider<AccountRemoteSource> cloudProvider) {
    return new ServiceFactory(prefsProvider, dbProvider, clockProvider, configProvider, appPreferences2Provider, appPreferencesProvider, contextProvider, paymentRepositoryProvider, sellerRepositoryProvider, catalogRepositoryProvider, wishlistRepositoryProvider, orderRepositoryProvider, cartRepository2Provider, cloudProvider);
  }
}
