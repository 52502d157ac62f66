package com.zalvovik.screen.countries.state;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.CountrySearch;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.countries.view.controller.CountriesView;
import com.zalvovik.screen.personalization.PersonalizationManager;
import javax.inject.Provider;

/**
 * The view and the default selection come from the caller, and the other four CountriesPresenter
 * arguments come from providers.
 */
@SuppressWarnings("all")
public final class CountriesControllerFactory {
  private final Provider<SessionStore> countryRepositoryProvider;

  private final Provider<CountrySearch> currencyRepositoryProvider;

  private final Provider<PersonalizationManager> settingsProvider;

  private final Provider<ResourceManager> coreComponentProvider;

  public CountriesControllerFactory(Provider<SessionStore> countryRepositoryProvider,
      Provider<CountrySearch> currencyRepositoryProvider,
      Provider<PersonalizationManager> settingsProvider,
      Provider<ResourceManager> coreComponentProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.coreComponentProvider = coreComponentProvider;
  }

  /**
   * Every call makes a new presenter and fetches each provider afresh. The argument order must
   * match the CountriesPresenter constructor.
   */
  public CountriesPresenter create(CountriesView view, String selectedByDefault) {
    return new CountriesPresenter(view, selectedByDefault, countryRepositoryProvider.get(), currencyRepositoryProvider.get(), settingsProvider.get(), coreComponentProvider.get());
  }
}
