/*
 * Static helpers that write a presenter and a navigator straight into a FilterController's fields;
 * each call sets one field and returns nothing.
 */
package com.zalvovik.screen.filter.filters.view;

import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.filter.filters.panel.FilterPresenter;


public final class FilterController_MembersInjector {

    public static void injectPresenter(FilterController instance, FilterPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(FilterController instance, Navigator router) {
        instance.navigator = router;
    }
}
