/*
 * Builds a CountriesPresenter from two caller-supplied arguments, the view and a default selection
 * string, plus four dependencies drawn from injected providers. The providers are stored when the
 * factory is constructed and are read only inside create(), so the dependencies are looked up only
 * when a presenter is actually requested.
 */
package com.zalvovik.screen.countries.state;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.CountrySearch;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.countries.view.controller.CountriesView;
import com.zalvovik.screen.personalization.PersonalizationManager;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CountriesControllerFactory {
  private final Provider<SessionStore> userPrefsProvider;

  private final Provider<CountrySearch> getCountriesUseCaseProvider;

  private final Provider<PersonalizationManager> applyPersonalizationUseCaseProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CountriesControllerFactory(Provider<SessionStore> userPrefsProvider,
      Provider<CountrySearch> getCountriesUseCaseProvider,
      Provider<PersonalizationManager> applyPersonalizationUseCaseProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.applyPersonalizationUseCaseProvider = applyPersonalizationUseCaseProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public CountriesPresenter create(CountriesView view, String selectedByDefault) {
    // Each call reads every provider once and passes the results in constructor order: session
    // store, country search, personalization manager, resource manager. The view and
    // selectedByDefault go first, unchanged.
    return new CountriesPresenter(view, selectedByDefault, userPrefsProvider.get(), getCountriesUseCaseProvider.get(), applyPersonalizationUseCaseProvider.get(), resourceManagerProvider.get());
  }
}
