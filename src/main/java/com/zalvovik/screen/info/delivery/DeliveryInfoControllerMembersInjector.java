/*
 * Assigns a navigator and a session store to a DeliveryInfoController through two independent
 * static setters. Each call overwrites its field with no check, so null is stored as given.
 */
package com.zalvovik.screen.info.delivery;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.navigation.Navigator;


public final class DeliveryInfoControllerMembersInjector {
  public static void injectNavigator(DeliveryInfoController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets deliveryRepository from a SessionStore.
   */
  public static void injectDeliveryRepository(DeliveryInfoController instance,
      SessionStore deliveryRepository) {
    instance.deliveryRepository = deliveryRepository;
  }
}
