/*
 * Dagger factory that builds a new CommentMapper on each get() or create() call. The UrlMapper it
 * needs comes from the stored provider at call time, not at construction. of() is a static
 * shorthand for the constructor.
 */
package com.zalvovik.data.mapper.comment;

import dagger.internal.Factory;

import com.zalvovik.data.mapper.UrlMapper;

public final class ModelFactory implements Factory {
  private final javax.inject.Provider<UrlMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public ModelFactory(javax.inject.Provider<UrlMapper> provider) {
    this.provider = provider;
  }

  public CommentMapper create() {
    return new CommentMapper(provider.get());
  }

  public static ModelFactory of(javax.inject.Provider<UrlMapper> provider) {
    return new ModelFactory(provider);
  }
}
