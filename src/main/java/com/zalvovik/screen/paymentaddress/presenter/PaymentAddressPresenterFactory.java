/*
 * Builds a ChoosePaymentAddressPresenter from eleven javax.inject providers: view, flow id,
 * address entry point, product repository, three address use cases, navigator, resource manager
 * and two trackers. The providers are only stored at construction, so no dependency is resolved
 * until get() runs. Each get() resolves every provider and constructs a fresh presenter rather
 * than reusing one.
 */
package com.zalvovik.screen.paymentaddress.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.address.DeleteAddressUseCase;
import com.zalvovik.domain.address.GetAddressesWithSyncUseCase;
import com.zalvovik.domain.address.UpdateAddressUseCase;
import com.zalvovik.screen.address.AddressEntryPoint;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;
import com.zalvovik.screen.paymentaddress.view.PaymentAddressView;

public final class PaymentAddressPresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<PaymentAddressView> viewProvider;

  private final javax.inject.Provider<FlowId> flowIdProvider;

  /**
   * Supplies the AddressEntryPoint that becomes the presenter's third constructor argument.
   */
  private final javax.inject.Provider<AddressEntryPoint> addressScreenModeProvider;

  private final javax.inject.Provider<ProductRepository> productRepositoryProvider;

  private final javax.inject.Provider<GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider;

  private final javax.inject.Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider;

  private final javax.inject.Provider<UpdateAddressUseCase> updateAddressUseCaseProvider;

  private final javax.inject.Provider<Navigator> navigatorProvider;

  private final javax.inject.Provider<ResourceManager> resourceManagerProvider;

  /**
   * Holds the UserTagsTracker provider, passed as the presenter's tenth argument.
   */
  private final javax.inject.Provider<UserTagsTracker> appSessionProvider;

  /**
   * Holds the AnalyticsTracker provider, passed as the presenter's last argument.
   */
  private final javax.inject.Provider<AnalyticsTracker> appSettingsProvider;

  /**
   * Only assigns the providers and calls none of them, so building the factory creates no
   * dependencies. A provider that fails shows this only later, inside get().
   */
  public PaymentAddressPresenterFactory(javax.inject.Provider<PaymentAddressView> viewProvider, javax.inject.Provider<FlowId> flowIdProvider, javax.inject.Provider<AddressEntryPoint> addressScreenModeProvider, javax.inject.Provider<ProductRepository> productRepositoryProvider, javax.inject.Provider<GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider, javax.inject.Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider, javax.inject.Provider<UpdateAddressUseCase> updateAddressUseCaseProvider, javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<UserTagsTracker> appSessionProvider, javax.inject.Provider<AnalyticsTracker> appSettingsProvider) {
    this.viewProvider = viewProvider;
    this.flowIdProvider = flowIdProvider;
    this.addressScreenModeProvider = addressScreenModeProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.getAddressesWithSyncUseCaseProvider = getAddressesWithSyncUseCaseProvider;
    this.deleteAddressUseCaseProvider = deleteAddressUseCaseProvider;
    this.updateAddressUseCaseProvider = updateAddressUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appSessionProvider = appSessionProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ChoosePaymentAddressPresenter get() {
    // Calls each provider once, in argument order, since Java evaluates arguments left to right.
    // An exception from any provider aborts the call before a presenter exists. A new presenter is
    // returned on every call.
    return new ChoosePaymentAddressPresenter(viewProvider.get(), flowIdProvider.get(), addressScreenModeProvider.get(), productRepositoryProvider.get(), getAddressesWithSyncUseCaseProvider.get(), deleteAddressUseCaseProvider.get(), updateAddressUseCaseProvider.get(), navigatorProvider.get(), resourceManagerProvider.get(), appSessionProvider.get(), appSettingsProvider.get());
  }

  /**
   * Same as the constructor and adds no checks: a null provider is accepted here and fails only
   * when get() dereferences it.
   */
  public static PaymentAddressPresenterFactory create(javax.inject.Provider<PaymentAddressView> viewProvider, javax.inject.Provider<FlowId> flowIdProvider, javax.inject.Provider<AddressEntryPoint> addressScreenModeProvider, javax.inject.Provider<ProductRepository> productRepositoryProvider, javax.inject.Provider<GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider, javax.inject.Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider, javax.inject.Provider<UpdateAddressUseCase> updateAddressUseCaseProvider, javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<UserTagsTracker> appSessionProvider, javax.inject.Provider<AnalyticsTracker> appSettingsProvider) {
    return new PaymentAddressPresenterFactory(viewProvider, flowIdProvider, addressScreenModeProvider, productRepositoryProvider, getAddressesWithSyncUseCaseProvider, deleteAddressUseCaseProvider, updateAddressUseCaseProvider, navigatorProvider, resourceManagerProvider, appSessionProvider, appSettingsProvider);
  }
}
