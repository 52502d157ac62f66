package com.zalvovik.screen.flow.navigation;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Assembles a new OnboardingFlow on each get(). All six dependencies are resolved at call time, so
 * each provider is consulted once per flow built.
 */
public final class ScreenFlowFactory implements Factory<OnboardingFlow> {
  private final Provider<FlowId> flowId;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<AuthRepository> accountProvider;

  private final Provider<AppPreferences> cartProvider;

  private final Provider<Navigator> coreProvider;

  private final Provider<AnalyticsTracker> apiProvider;

  public ScreenFlowFactory(Provider<FlowId> flowId,
      Provider<SessionStore> sessionProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> cartProvider,
      Provider<Navigator> coreProvider,
      Provider<AnalyticsTracker> apiProvider) {
    this.flowId = flowId;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.cartProvider = cartProvider;
    this.coreProvider = coreProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OnboardingFlow get() {
    // OnboardingFlow takes these positionally: cartProvider supplies the AppPreferences and
    // apiProvider the AnalyticsTracker. Any reordering of fields or arguments must follow that
    // constructor's parameter order.
    return new OnboardingFlow(flowId.get(), sessionProvider.get(), accountProvider.get(), cartProvider.get(), coreProvider.get(), apiProvider.get());
  }

  public static ScreenFlowFactory create(Provider<FlowId> flowId,
      Provider<SessionStore> sessionProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> cartProvider,
      Provider<Navigator> coreProvider,
      Provider<AnalyticsTracker> apiProvider) {
    return new ScreenFlowFactory(flowId, sessionProvider, accountProvider, cartProvider, coreProvider, apiProvider);
  }
}
