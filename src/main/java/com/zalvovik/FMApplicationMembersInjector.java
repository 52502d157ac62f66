/*
 * Assigns dependencies onto an existing FMApplication through one static method per field: the
 * HTTP client, two kinds of preferences, the auth repository, the job dispatcher, token sync and
 * the performance tracer. The methods share no state, need no call order among themselves, and
 * each touches only its own field.
 */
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

  public static void injectUserPrefs(FMApplication application, AppPreferences2 userPrefs) {
    application.userPrefs = userPrefs;
  }

  public static void injectAuthRepository(FMApplication application, AuthRepository authRepository) {
    application.authRepository = authRepository;
  }

  public static void injectJobDispatcher(FMApplication application,
                                         FirebaseJobDispatcher firebaseJobDispatcher) {
    application.firebaseJobDispatcher = firebaseJobDispatcher;
  }

  /**
   * The TokenSync value is stored in the field firebaseUpdateTokenUseCase, which is where the
   * method name comes from.
   */
  public static void injectFirebaseUpdateTokenUseCase(FMApplication application, TokenSync firebaseUpdateTokenUseCase) {
    application.firebaseUpdateTokenUseCase = firebaseUpdateTokenUseCase;
  }

  /**
   * AppPreferences lands in appRepository, while the AppPreferences2 passed to injectUserPrefs
   * goes to the separate userPrefs field.
   */
  public static void injectAppRepository(FMApplication application,
                                         AppPreferences appRepository) {
    application.appRepository = appRepository;
  }

  public static void injectPerformanceTracer(FMApplication application,
                                    PerformanceTraces performanceTracer) {
    application.performanceTracer = performanceTracer;
  }
}
