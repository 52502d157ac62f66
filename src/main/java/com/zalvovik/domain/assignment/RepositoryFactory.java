package com.zalvovik.domain.assignment;

import a.a.c_2;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper.AssignmentMapper;
import javax.a.a_2;

/**
 * Builds a new GetAssignmentsUseCase per get(). The type arguments, not the field names, say what
 * each provider supplies.
 */
public final class RepositoryFactory implements c_2 {
  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<AssignmentMapper> storeProvider;

  private final a_2<AnalyticsTracker> networkProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public RepositoryFactory(a_2<CloudApi> cloudApiProvider, a_2<AssignmentMapper> storeProvider, a_2<AnalyticsTracker> networkProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
  }

  public GetAssignmentsUseCase createInstance() {
    // Order follows the use case constructor: api, mapper, tracker.
    return new GetAssignmentsUseCase(this.cloudApiProvider.get(), this.storeProvider.get(), this.networkProvider.get());
  }

  public static RepositoryFactory create(a_2<CloudApi> cloudApiProvider, a_2<AssignmentMapper> storeProvider, a_2<AnalyticsTracker> networkProvider) {
    return new RepositoryFactory(cloudApiProvider, storeProvider, networkProvider);
  }
}
