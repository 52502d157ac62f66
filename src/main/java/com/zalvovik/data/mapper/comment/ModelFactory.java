package com.zalvovik.data.mapper.comment;

import a.a.c_2;

import com.zalvovik.data.mapper.UrlMapper;

public final class ModelFactory implements c_2 {
  private final javax.a.a_2<UrlMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public ModelFactory(javax.a.a_2<UrlMapper> provider) {
    this.provider = provider;
  }

  /**
   * Fetches a UrlMapper from the provider on each call, then wraps it in a new CommentMapper.
   */
  public CommentMapper create() {
    return new CommentMapper(provider.get());
  }

  public static ModelFactory of(javax.a.a_2<UrlMapper> provider) {
    return new ModelFactory(provider);
  }
}
