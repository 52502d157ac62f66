/*
 * Supplies CommentsRepositoryImpl objects to Dagger in two steps: a no-argument construction, then
 * field injection of a ReviewRemoteSource through CommentsRepositoryImplMembersInjector.
 */
package com.zalvovik.domain.repository.impl;

public final class CommentsRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.ReviewRemoteSource> reviewRemoteSourceProvider;

  public CommentsRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ReviewRemoteSource> reviewRemoteSourceProvider) {
    this.reviewRemoteSourceProvider = reviewRemoteSourceProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CommentsRepositoryImpl newInstance() {
    CommentsRepositoryImpl instance = new CommentsRepositoryImpl();
    // This call must run before the instance is returned; skipping it leaves
    // cloudCommentsDataStore unset on the repository handed out.
    CommentsRepositoryImplMembersInjector.injectSource(instance, reviewRemoteSourceProvider.get());
    return instance;
  }

  public static CommentsRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ReviewRemoteSource> reviewRemoteSourceProvider) {
    return new CommentsRepositoryImplFactory(reviewRemoteSourceProvider);
  }
}
