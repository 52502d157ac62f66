/*
 * Static setters that each assign one dependency straight into a DeveloperController field, with
 * no null checks and no required order. Nine fields are covered: two preference objects, the
 * resource manager, five repositories and the navigator. Each setter overwrites whatever the field
 * held, so calling one twice keeps only the last value.
 */
package com.zalvovik.screen.developer;

import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.repository.WishlistRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

public final class DeveloperControllerMembersInjector {
  /**
   * userPrefs takes an AppPreferences2, while appPrefs below takes an AppPreferences, a different
   * type.
   */
  public static void injectUserPrefs(DeveloperController instance, AppPreferences2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAppPrefs(DeveloperController instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectResourceManager(DeveloperController instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectPaymentRepository(DeveloperController instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectOrdersRepository(DeveloperController instance, OrderRepository2 ordersRepository) {
    instance.ordersRepository = ordersRepository;
  }

  public static void injectWishlistRepository(DeveloperController instance,
      SellerRepository wishlistRepository) {
    // Despite the name, the value stored in wishlistRepository is a SellerRepository.
    instance.wishlistRepository = wishlistRepository;
  }

  public static void injectRecentProductsRepository(DeveloperController instance,
      WishlistRepository recentProductsRepository) {
    // The WishlistRepository is stored in recentProductsRepository, not in wishlistRepository.
    instance.recentProductsRepository = recentProductsRepository;
  }

  public static void injectCartRepository(DeveloperController instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectNavigator(DeveloperController instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
