package com.zalvovik.screen.info.delivery;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.navigation.Navigator;


public final class DeliveryInfoControllerMembersInjector {
  public static void injectRouter(DeliveryInfoController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Despite the method name, this sets deliveryRepository from a SessionStore.
   */
  public static void injectDataSource(DeliveryInfoController instance,
      SessionStore deliveryRepository) {
    instance.deliveryRepository = deliveryRepository;
  }
}
