/*
 * Writes the given ProductPresenter into the dialog's presenter field, replacing whatever it held
 * before.
 */
package com.zalvovik.screen.product.view.controller;

import com.zalvovik.screen.product.clicks.ProductPresenter;

public final class OneHourDialogInjector {
    public static void injectPresenter(OneHourDialog oneHourDialog, ProductPresenter productPresenter) {
        oneHourDialog.presenter = productPresenter;
    }
}
