package com.zalvovik.screen.congratulation;

import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.main.main.presenter.DrawerView;


import java.lang.ref.WeakReference;

/**
 * Writes straight into the controller's router and mainScreen fields, so those fields must stay
 * visible to this package.
 */
public final class CongratulationDialogControllerInjector {
  public static void injectRouter(CongratulationDialogController instance, Navigator router) {
    instance.navigator = router;
  }

  /**
   * The main screen is held weakly and can be cleared at any time, so readers must null-check what
   * get() returns.
   */
  public static void injectMainScreen(CongratulationDialogController instance,
      WeakReference<DrawerView> mainScreen) {
    instance.drawerView = mainScreen;
  }
}
