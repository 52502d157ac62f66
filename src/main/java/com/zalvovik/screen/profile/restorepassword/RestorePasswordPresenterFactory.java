/*
 * Dagger factory that builds a new ResetPasswordUseCase around a CloudApi on each call.
 */
package com.zalvovik.screen.profile.restorepassword;

import com.zalvovik.data.cloud.api.CloudApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePasswordPresenterFactory implements Factory {
  private final Provider<CloudApi> apiProvider;

  public RestorePasswordPresenterFactory(Provider<CloudApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public ResetPasswordUseCase providePresenter() {
    // apiProvider.get() runs for every new use case, so whether the instances share one CloudApi
    // depends on that provider's scope.
    return new ResetPasswordUseCase(apiProvider.get());
  }

  public static RestorePasswordPresenterFactory create(Provider<CloudApi> apiProvider) {
    return new RestorePasswordPresenterFactory(apiProvider);
  }
}
