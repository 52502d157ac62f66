/*
 * Creates NotificationRepository objects for Dagger from an AppDatabase provider; the constructor
 * and create store the provider, and get forwards to newInstance.
 */
package com.zalvovik.domain.repository.impl;

public final class NotificationRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.database.AppDatabase> appDatabaseProvider;

  public NotificationRepositoryFactory(
      javax.inject.Provider<com.zalvovik.data.cache.database.AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public NotificationRepository newInstance() {
    // Each call builds a new repository, and whether they all share one AppDatabase is up to the
    // provider's binding.
    return new NotificationRepository(appDatabaseProvider.get());
  }

  public static NotificationRepositoryFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.database.AppDatabase> appDatabaseProvider) {
    return new NotificationRepositoryFactory(appDatabaseProvider);
  }
}
