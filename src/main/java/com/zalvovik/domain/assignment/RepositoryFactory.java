/*
 * Dagger factory that builds GetAssignmentsUseCase from three providers: a CloudApi, an
 * AssignmentMapper and an AnalyticsTracker. Nothing is resolved until createInstance runs.
 */
package com.zalvovik.domain.assignment;

import dagger.internal.Factory;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper.AssignmentMapper;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  private final Provider<CloudApi> cloudApiProvider;

  /**
   * storeProvider supplies the AssignmentMapper and networkProvider the AnalyticsTracker;
   * createInstance passes them in that order after the CloudApi.
   */
  private final Provider<AssignmentMapper> storeProvider;

  private final Provider<AnalyticsTracker> networkProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public RepositoryFactory(Provider<CloudApi> cloudApiProvider, Provider<AssignmentMapper> storeProvider, Provider<AnalyticsTracker> networkProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, later providers are not
   * asked and no use case is built.
   */
  public GetAssignmentsUseCase createInstance() {
    return new GetAssignmentsUseCase(this.cloudApiProvider.get(), this.storeProvider.get(), this.networkProvider.get());
  }

  public static RepositoryFactory create(Provider<CloudApi> cloudApiProvider, Provider<AssignmentMapper> storeProvider, Provider<AnalyticsTracker> networkProvider) {
    return new RepositoryFactory(cloudApiProvider, storeProvider, networkProvider);
  }
}
