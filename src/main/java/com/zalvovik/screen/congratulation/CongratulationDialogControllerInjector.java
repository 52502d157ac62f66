package com.zalvovik.screen.congratulation;

import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.main.main.presenter.DrawerView;


import java.lang.ref.WeakReference;

/**
 * Writes straight into the controller's navigator and drawerView fields, so those fields must stay
 * visible to this package.
 */
public final class CongratulationDialogControllerInjector {
  public static void injectNavigator(CongratulationDialogController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The main screen is held weakly and can be cleared at any time, so readers must null-check what
   * get() returns.
   */
  public static void injectDrawerView(CongratulationDialogController instance,
      WeakReference<DrawerView> drawerView) {
    instance.drawerView = drawerView;
  }
}
