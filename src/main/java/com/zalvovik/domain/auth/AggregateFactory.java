/*
 * Dagger factory that assembles a SyncUserDataUseCase from nine providers covering profile sync,
 * payment, address, cart items, seller, session, catalog, category loading and cart clearing. The
 * constructor only stores the providers; each createInstance call pulls one value from every
 * provider and passes them positionally. Its product is the type that ModelFactory and
 * StoreFactory in this package take a provider for.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.cart.CartItemsUseCase;
import com.zalvovik.domain.cart.ClearCartUseCase;
import com.zalvovik.domain.catalog.CategoryLoader;
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase;
import javax.inject.Provider;

public final class AggregateFactory implements dagger.internal.Factory {
  /**
   * reporterProvider supplies the ProfileSyncUseCase; likewise clockProvider supplies the
   * PaymentRepository, tracerProvider the SellerRepository and dispatcherProvider the
   * ClearCartUseCase, so match fields by type, not name, when editing.
   */
  private final Provider<ProfileSyncUseCase> reporterProvider;

  private final Provider<PaymentRepository> clockProvider;

  private final Provider<AddressRepository> sourceProvider;

  private final Provider<CartItemsUseCase> listenerProvider;

  private final Provider<SellerRepository> tracerProvider;

  private final Provider<SessionStore> loggerProvider;

  private final Provider<CatalogRepository> storageProvider;

  private final Provider<CategoryLoader> formatterProvider;

  private final Provider<ClearCartUseCase> dispatcherProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * A null provider is accepted here and only surfaces as a NullPointerException when
   * createInstance calls get on it.
   */
  public AggregateFactory(Provider<ProfileSyncUseCase> reporterProvider, Provider<PaymentRepository> clockProvider,
      Provider<AddressRepository> sourceProvider, Provider<CartItemsUseCase> listenerProvider, Provider<SellerRepository> tracerProvider,
      Provider<SessionStore> loggerProvider, Provider<CatalogRepository> storageProvider, Provider<CategoryLoader> formatterProvider,
      Provider<ClearCartUseCase> dispatcherProvider) {
    this.reporterProvider = reporterProvider;
    this.clockProvider = clockProvider;
    this.sourceProvider = sourceProvider;
    this.listenerProvider = listenerProvider;
    this.tracerProvider = tracerProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
    this.formatterProvider = formatterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The argument order is profile sync, payment, address, cart items, seller, session, catalog,
   * category loader, clear cart. Providers are queried left to right, and one that throws stops
   * the rest from being read and no use case is returned.
   */
  public SyncUserDataUseCase createInstance() {
    return new SyncUserDataUseCase(this.reporterProvider.get(), this.clockProvider.get(), this.sourceProvider.get(),
            this.listenerProvider.get(), this.tracerProvider.get(), this.loggerProvider.get(), this.storageProvider.get(), this.formatterProvider.get(), this.dispatcherProvider.get());
  }

  public static AggregateFactory create(Provider<ProfileSyncUseCase> reporterProvider, Provider<PaymentRepository> clockProvider,
      Provider<AddressRepository> sourceProvider, Provider<CartItemsUseCase> listenerProvider, Provider<SellerRepository> tracerProvider,
      Provider<SessionStore> loggerProvider, Provider<CatalogRepository> storageProvider, Provider<CategoryLoader> formatterProvider,
      Provider<ClearCartUseCase> dispatcherProvider) {
    return new AggregateFactory(reporterProvider, clockProvider, sourceProvider, listenerProvider, tracerProvider, loggerProvider, storageProvider, formatterProvider, dispatcherProvider);
  }
}
