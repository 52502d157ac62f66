/*
 * Assigns the presenter and the app preferences straight into a KlarnaWebViewPaymentController's
 * fields, which therefore cannot be private. The two methods are independent, may run in either
 * order, and perform no null checks.
 */
package com.zalvovik.screen.payment.klarna.view;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.screen.payment.klarna.presenter.KlarnaPaymentPresenter;

public final class KlarnaWebViewPaymentControllerInjector {
  public static void injectPresenter(KlarnaWebViewPaymentController instance,
      KlarnaPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppPrefs(KlarnaWebViewPaymentController instance,
      AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
