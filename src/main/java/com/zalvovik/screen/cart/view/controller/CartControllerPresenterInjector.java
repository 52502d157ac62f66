/*
 * Writes the given presenter into the controller's presenter field, replacing whatever it held,
 * with no null check.
 */
package com.zalvovik.screen.cart.view.controller;

import com.zalvovik.screen.cart.presenter.CartPresenter;

public final class CartControllerPresenterInjector {

    public static void injectPresenter(CartController target, CartPresenter presenter) {
        target.presenter = presenter;
    }
}
