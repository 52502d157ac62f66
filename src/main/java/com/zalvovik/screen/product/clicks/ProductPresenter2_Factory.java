/*
 * Builds ProductPresenter2 instances from fourteen providers: the screen view and its opening
 * parameters, cart and settings sources, navigation and session state, the ProductCommandHandler,
 * the related and other product loaders, a ProgramBuilder and a ProductReducer. As with the other
 * factories in this package, the constructor and create only store providers. get or newInstance
 * resolves all fourteen in order and builds a new presenter on every call. ProductCommandHandler,
 * both loaders, ProductReducer and ProductSelectionSubject also have factories of this kind in the
 * same package.
 */
package com.zalvovik.screen.product.clicks;

import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.domain.repository.SettingsRepository;
import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.product.model.OpenProductParameters;
import com.zalvovik.screen.product.view.ProductScreenView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductPresenter2_Factory implements Factory {
  /**
   * The view is fetched on each newInstance call, so a provider that builds a new view each time
   * gives each presenter its own view.
   */
  private final Provider<ProductScreenView> view;

  private final Provider<OpenProductParameters> openProductParameters;

  private final Provider<CartItemsStreamUseCase> cartItemsStreamUseCase;

  /**
   * ProductSelectionSubject needs no dependencies of its own. Whether presenters share one
   * instance depends on what this provider returns on each call.
   */
  private final Provider<ProductSelectionSubject> productSelectionSubject;

  private final Provider<Navigator> navigator;

  private final Provider<SessionStore> sessionStore;

  /**
   * When this provider builds the handler on demand, that handler's twenty dependencies are also
   * resolved during newInstance, which makes building a presenter correspondingly heavier.
   */
  private final Provider<ProductCommandHandler> productCommandHandler;

  private final Provider<PerformanceTraces> performanceTraces;

  /**
   * SettingsRepository and SettingsRepository2 are distinct types, passed ninth and thirteenth.
   * Because their types differ, a mix-up between them is caught at compile time.
   */
  private final Provider<SettingsRepository> settingsRepository;

  private final Provider<RelatedProductsLoader> relatedProductsLoader;

  private final Provider<OtherProductsLoader> otherProductsLoader;

  private final Provider<ProgramBuilder> programBuilder;

  private final Provider<SettingsRepository2> settingsRepository2;

  private final Provider<ProductReducer> productReducer;

  @Override
  public Object get() {
    return newInstance();
  }

  public ProductPresenter2_Factory(Provider<ProductScreenView> viewProvider,
      Provider<OpenProductParameters> openProductParametersProvider,
      Provider<CartItemsStreamUseCase> cartItemsStreamUseCaseProvider,
      Provider<ProductSelectionSubject> productSelectionSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ProductCommandHandler> productCommandHandlerProvider,
      Provider<PerformanceTraces> performanceTracesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RelatedProductsLoader> relatedProductsLoaderProvider,
      Provider<OtherProductsLoader> otherProductsLoaderProvider,
      Provider<ProgramBuilder> programBuilderProvider,
      Provider<SettingsRepository2> settingsRepository2Provider,
      Provider<ProductReducer> productReducerProvider) {
    // Providers are stored as given and are not checked for null; a null one fails only when
    // newInstance calls get on it.
    this.view = viewProvider;
    this.openProductParameters = openProductParametersProvider;
    this.cartItemsStreamUseCase = cartItemsStreamUseCaseProvider;
    this.productSelectionSubject = productSelectionSubjectProvider;
    this.navigator = navigatorProvider;
    this.sessionStore = sessionStoreProvider;
    this.productCommandHandler = productCommandHandlerProvider;
    this.performanceTraces = performanceTracesProvider;
    this.settingsRepository = settingsRepositoryProvider;
    this.relatedProductsLoader = relatedProductsLoaderProvider;
    this.otherProductsLoader = otherProductsLoaderProvider;
    this.programBuilder = programBuilderProvider;
    this.settingsRepository2 = settingsRepository2Provider;
    this.productReducer = productReducerProvider;
  }

  public ProductPresenter2 newInstance() {
    // Arguments are positional and must follow ProductPresenter2's constructor, with view first
    // and productReducer fourteenth. A throwing provider aborts construction before the presenter
    // exists.
    return new ProductPresenter2(view.get(), openProductParameters.get(), cartItemsStreamUseCase.get(), productSelectionSubject.get(), navigator.get(), sessionStore.get(), productCommandHandler.get(), performanceTraces.get(), settingsRepository.get(), relatedProductsLoader.get(), otherProductsLoader.get(), programBuilder.get(), settingsRepository2.get(), productReducer.get());
  }

  /**
   * Static entry point that forwards all fourteen providers unchanged to the constructor.
   */
  public static ProductPresenter2_Factory create(Provider<ProductScreenView> viewProvider,
      Provider<OpenProductParameters> openProductParametersProvider,
      Provider<CartItemsStreamUseCase> cartItemsStreamUseCaseProvider,
      Provider<ProductSelectionSubject> productSelectionSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ProductCommandHandler> productCommandHandlerProvider,
      Provider<PerformanceTraces> performanceTracesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RelatedProductsLoader> relatedProductsLoaderProvider,
      Provider<OtherProductsLoader> otherProductsLoaderProvider,
      Provider<ProgramBuilder> programBuilderProvider,
      Provider<SettingsRepository2> settingsRepository2Provider,
      Provider<ProductReducer> productReducerProvider) {
    return new ProductPresenter2_Factory(viewProvider, openProductParametersProvider, cartItemsStreamUseCaseProvider, productSelectionSubjectProvider, navigatorProvider, sessionStoreProvider, productCommandHandlerProvider, performanceTracesProvider, settingsRepositoryProvider, relatedProductsLoaderProvider, otherProductsLoaderProvider, programBuilderProvider, settingsRepository2Provider, productReducerProvider);
  }
}
