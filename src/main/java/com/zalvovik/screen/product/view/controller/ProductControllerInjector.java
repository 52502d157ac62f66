/*
 * Static setters that each write one dependency into one ProductController field; they can be
 * called in any order, and calling one again replaces the earlier value.
 */
package com.zalvovik.screen.product.view.controller;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.product.clicks.ProductPresenter2;

public final class ProductControllerInjector {
    public static void injectCoreDependency(ProductController productController, ResourceManager resourceManager) {
        // The ResourceManager goes into the field named coreComponent, and the Navigator below
        // goes into coreHelper, so the field names differ from the types.
        productController.coreComponent = resourceManager;
    }

    public static void injectProductInteractor(ProductController productController, ProductPresenter2 productPresenter2) {
        productController.presenter = productPresenter2;
    }

    public static void injectDomainDependency(ProductController productController, AppPreferences appPreferences) {
        productController.appPrefs = appPreferences;
    }

    public static void injectCoreHelper(ProductController productController, Navigator navigator) {
        productController.coreHelper = navigator;
    }
}
