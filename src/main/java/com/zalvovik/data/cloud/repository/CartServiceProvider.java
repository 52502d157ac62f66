/*
 * Creates a fresh WheelGameRepository on every get call by resolving a WheelApi and three mappers
 * and handing them to the constructor. No module is involved, so the repository's own constructor
 * decides what is done with the inputs, and create is a static alias for the constructor.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.WheelApi;
import com.zalvovik.data.mapper.store.FeedItemLightMapper;
import com.zalvovik.data.auth.logout.WheelGameMapper;
import com.zalvovik.data.auth.logout.WheelPrizeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WheelGameRepository from WheelApi and three mappers. localProvider holds WheelGameMapper,
 * syncProvider WheelPrizeMapper, and sessionProvider FeedItemLightMapper.
 */
public final class CartServiceProvider implements Factory<WheelGameRepository> {
  /**
   * ReviewApiProvider is the factory in this package that yields WheelApi.
   */
  private final Provider<WheelApi> apiProvider;

  private final Provider<WheelGameMapper> localProvider;

  private final Provider<WheelPrizeMapper> syncProvider;

  private final Provider<FeedItemLightMapper> sessionProvider;

  public CartServiceProvider(Provider<WheelApi> apiProvider,
      Provider<WheelGameMapper> localProvider, Provider<WheelPrizeMapper> syncProvider,
      Provider<FeedItemLightMapper> sessionProvider) {
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
    this.syncProvider = syncProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WheelGameRepository get() {
    return provideCartService();
  }

  public static CartServiceProvider create(Provider<WheelApi> apiProvider,
      Provider<WheelGameMapper> localProvider, Provider<WheelPrizeMapper> syncProvider,
      Provider<FeedItemLightMapper> sessionProvider) {
    return new CartServiceProvider(apiProvider, localProvider, syncProvider, sessionProvider);
  }

  public WheelGameRepository provideCartService() {
    // Arguments are read in field order, the API first and FeedItemLightMapper last. Any
    // reordering here has to match the WheelGameRepository constructor's parameter order.
    return new WheelGameRepository(apiProvider.get(), localProvider.get(), syncProvider.get(), sessionProvider.get());
  }
}
