package com.zalvovik.screen.info;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.product.clicks.ProductSelectionSubject;


/**
 * Static setters, one field each. The method names do not match the fields: injectRouter sets
 * navigator, injectProductModel sets clicks, injectDataSource sets appPrefs, injectSettings sets
 * userRepository.
 */
public final class InfoControllerMembersInjector {
  public static void injectRouter(InfoController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectProductModel(InfoController instance, ProductSelectionSubject productSelectionSubject) {
    instance.clicks = productSelectionSubject;
  }

  public static void injectDataSource(InfoController instance, AppPreferences dataSource) {
    instance.appPrefs = dataSource;
  }

  public static void injectSettings(InfoController instance, AuthRepository settings) {
    instance.userRepository = settings;
  }
}
