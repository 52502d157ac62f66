/*
 * Writes a ReviewRemoteSource straight into a CommentsRepositoryImpl's cloudCommentsDataStore
 * field, which must be reachable from this package.
 */
package com.zalvovik.domain.repository.impl;

public final class CommentsRepositoryImplMembersInjector {
  public static void injectSource(CommentsRepositoryImpl instance,
      com.zalvovik.data.cloud.sources.ReviewRemoteSource source) {
    instance.cloudCommentsDataStore = source;
  }
}
