/*
 * Supplies a newly constructed ImageMapper for each get call, with no inputs.
 */
package com.zalvovik.data.auth.profile;

import dagger.internal.Factory;

public final class ProfileProviderFactory implements Factory<ImageMapper> {
  /**
   * Shared stateless factory, so every getInstance caller receives this same object.
   */
  private static final ProfileProviderFactory INSTANCE = new ProfileProviderFactory();

  @Override
  public ImageMapper get() {
    return createInstance();
  }

  public ImageMapper createInstance() {
    return new ImageMapper();
  }

  public static ProfileProviderFactory getInstance() {
    return INSTANCE;
  }
}
