/*
 * Builds an OnboardingFlow from six injected dependencies, among them the flow id, session and
 * auth data, preferences, navigator and analytics tracker. Each dependency is held as a Provider
 * and resolved only inside get(), which constructs a new OnboardingFlow on every call. Whether two
 * flows share a session store or navigator therefore depends entirely on how each Provider is
 * bound, not on this class.
 */
package com.zalvovik.screen.flow.navigation;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFlowFactory implements Factory<OnboardingFlow> {
  private final Provider<FlowId> flowId;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<AuthRepository> accountProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ScreenFlowFactory(Provider<FlowId> flowId,
      Provider<SessionStore> sessionProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.flowId = flowId;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * get() never returns an earlier OnboardingFlow. The arguments are evaluated left to right, so a
   * provider that throws keeps the providers after it from being called.
   */
  @Override
  public OnboardingFlow get() {
    // OnboardingFlow takes these positionally. Any reordering of fields or arguments must follow
    // that constructor's parameter order.
    return new OnboardingFlow(flowId.get(), sessionProvider.get(), accountProvider.get(), appPrefsProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static factory that forwards all six providers to the constructor unchanged and in the same
   * order.
   */
  public static ScreenFlowFactory create(Provider<FlowId> flowId,
      Provider<SessionStore> sessionProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ScreenFlowFactory(flowId, sessionProvider, accountProvider, appPrefsProvider, navigatorProvider, analyticsProvider);
  }
}
