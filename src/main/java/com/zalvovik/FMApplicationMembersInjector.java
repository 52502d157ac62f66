package com.zalvovik;

import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.screenfactory.TokenSync;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import okhttp3.OkHttpClient;

/**
 * Static setters write FMApplication fields directly, so those fields must stay visible within
 * com.zalvovik. Values are stored without null checks, and a second call replaces the first.
 */
public final class FMApplicationMembersInjector {
  public static void injectHttpClient(FMApplication application, OkHttpClient okHttp) {
    application.okHttp = okHttp;
  }

  /**
   * Method names do not follow the fields: this one fills userPrefs, and injectUserRepository
   * fills settings.
   */
  public static void injectSettings(FMApplication application, AppPreferences2 userPrefs) {
    application.userPrefs = userPrefs;
  }

  public static void injectUserRepository(FMApplication application, AuthRepository settings) {
    application.settings = settings;
  }

  public static void injectJobDispatcher(FMApplication application,
                                         FirebaseJobDispatcher firebaseJobDispatcher) {
    application.firebaseJobDispatcher = firebaseJobDispatcher;
  }

  public static void injectFeatureFlags(FMApplication application, TokenSync firebaseUpdateTokenUseCase) {
    application.firebaseUpdateTokenUseCase = firebaseUpdateTokenUseCase;
  }

  public static void injectAppRepository(FMApplication application,
                                         AppPreferences appRepository) {
    application.appRepository = appRepository;
  }

  public static void injectEventBus(FMApplication application,
                                    PerformanceTraces performanceTracer) {
    application.performanceTracer = performanceTracer;
  }
}
