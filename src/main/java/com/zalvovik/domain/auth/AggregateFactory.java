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
import javax.a.a_2;

/**
 * Builds a SyncUserDataUseCase from nine providers. StoreFactory and ModelFactory both take a
 * SyncUserDataUseCase, so changes to these inputs reach login as well.
 */
public final class AggregateFactory implements a.a.c_2 {
  /**
   * Go by the type argument, not the field name: reporterProvider supplies ProfileSyncUseCase and
   * clockProvider supplies PaymentRepository.
   */
  private final a_2<ProfileSyncUseCase> reporterProvider;

  private final a_2<PaymentRepository> clockProvider;

  private final a_2<AddressRepository> sourceProvider;

  private final a_2<CartItemsUseCase> listenerProvider;

  private final a_2<SellerRepository> tracerProvider;

  private final a_2<SessionStore> loggerProvider;

  private final a_2<CatalogRepository> storageProvider;

  private final a_2<CategoryLoader> formatterProvider;

  private final a_2<ClearCartUseCase> dispatcherProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public AggregateFactory(a_2<ProfileSyncUseCase> reporterProvider, a_2<PaymentRepository> clockProvider,
      a_2<AddressRepository> sourceProvider, a_2<CartItemsUseCase> listenerProvider, a_2<SellerRepository> tracerProvider,
      a_2<SessionStore> loggerProvider, a_2<CatalogRepository> storageProvider, a_2<CategoryLoader> formatterProvider,
      a_2<ClearCartUseCase> dispatcherProvider) {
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

  public SyncUserDataUseCase createInstance() {
    // Every provider is asked again on each call. Arguments must follow the order of
    // SyncUserDataUseCase's constructor.
    return new SyncUserDataUseCase(this.reporterProvider.get(), this.clockProvider.get(), this.sourceProvider.get(),
            this.listenerProvider.get(), this.tracerProvider.get(), this.loggerProvider.get(), this.storageProvider.get(), this.formatterProvider.get(), this.dispatcherProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor, and callers pass providers by position.
   */
  public static AggregateFactory create(a_2<ProfileSyncUseCase> reporterProvider, a_2<PaymentRepository> clockProvider,
      a_2<AddressRepository> sourceProvider, a_2<CartItemsUseCase> listenerProvider, a_2<SellerRepository> tracerProvider,
      a_2<SessionStore> loggerProvider, a_2<CatalogRepository> storageProvider, a_2<CategoryLoader> formatterProvider,
      a_2<ClearCartUseCase> dispatcherProvider) {
    return new AggregateFactory(reporterProvider, clockProvider, sourceProvider, listenerProvider, tracerProvider, loggerProvider, storageProvider, formatterProvider, dispatcherProvider);
  }
}
