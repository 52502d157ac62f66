/*
 * Makes CommentsRepository objects from a CommentApi, held as endpointProvider, and a
 * CommentMapper, held as storeProvider. Every get() goes through create() and yields a new
 * repository.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CommentApi;
import com.zalvovik.data.mapper.comment.CommentMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudUploadFactory implements Factory<CommentsRepository> {
  private final Provider<CommentApi> endpointProvider;

  private final Provider<CommentMapper> storeProvider;

  public CloudUploadFactory(Provider<CommentApi> endpointProvider,
      Provider<CommentMapper> storeProvider) {
    this.endpointProvider = endpointProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CommentsRepository get() {
    return create();
  }

  /**
   * The CommentApi comes first, matching the repository constructor's parameter order.
   */
  public CommentsRepository create() {
    return new CommentsRepository(endpointProvider.get(), storeProvider.get());
  }

  public static CloudUploadFactory newFactory(Provider<CommentApi> endpointProvider,
      Provider<CommentMapper> storeProvider) {
    return new CloudUploadFactory(endpointProvider, storeProvider);
  }
}
