/*
 * Hands a WebViewController its Navigator by assigning the navigator field directly.
 */
package com.zalvovik.screen.webview;

import com.zalvovik.screen.core.navigation.Navigator;

public final class WebViewControllerInjector {
  public static void injectNavigator(WebViewController target, Navigator navigator) {
    target.navigator = navigator;
  }
}
