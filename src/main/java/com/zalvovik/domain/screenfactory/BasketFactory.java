/*
 * Wires a TokenSync from an AuthRepository, AppPreferences, CloudApi, a Navigator and an
 * AnalyticsTracker. The constructor stores the five providers, and they are dereferenced only when
 * create() runs, in the same order TokenSync receives them, so each request returns a new
 * TokenSync. get() is the untyped entry for the raw Factory interface and forwards to create().
 */
package com.zalvovik.domain.screenfactory;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.screen.core.rx.Navigator;
import dagger.internal.Factory;

public final class BasketFactory implements Factory {
  private final javax.inject.Provider<AuthRepository> account;
  
  private final javax.inject.Provider<AppPreferences> wallet;
  
  private final javax.inject.Provider<CloudApi> apiClient;
  
  private final javax.inject.Provider<Navigator> navigator;
  
  private final javax.inject.Provider<AnalyticsTracker> logger;
  
  public BasketFactory(javax.inject.Provider<AuthRepository> account, 
       javax.inject.Provider<AppPreferences> wallet, 
       javax.inject.Provider<CloudApi> apiClient, 
       javax.inject.Provider<Navigator> navigator, 
       javax.inject.Provider<AnalyticsTracker> logger) {
    this.account = account;
    this.wallet = wallet;
    this.apiClient = apiClient;
    this.navigator = navigator;
    this.logger = logger;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public TokenSync create() {
    // The field named account supplies the AuthRepository, wallet the AppPreferences and logger
    // the AnalyticsTracker; keep this sequence in step with TokenSync's constructor parameters.
    return new TokenSync(account.get(), wallet.get(), apiClient.get(), navigator.get(), logger.get());
  }
  
  public static BasketFactory create(
      javax.inject.Provider<AuthRepository> account, 
      javax.inject.Provider<AppPreferences> wallet, 
      javax.inject.Provider<CloudApi> apiClient, 
      javax.inject.Provider<Navigator> navigator, 
      javax.inject.Provider<AnalyticsTracker> logger) {
    return new BasketFactory(account, wallet, apiClient, navigator, logger);
  }
}
