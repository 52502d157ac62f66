/*
 * Dagger module that hands out the given RecentProductsController wherever a RecentProductsView is
 * requested, so dependents receive that same controller instance.
 */
package com.zalvovik.screen.recentproducts.di

import com.zalvovik.screen.recentproducts.view.controller.RecentProductsController
import com.zalvovik.screen.recentproducts.view.controller.RecentProductsView
import dagger.Module
import dagger.Provides

@Module
class RecentProductsModule(
    private val controller: RecentProductsController
) {
    @Provides
    fun provideView(): RecentProductsView {
        return controller
    }
}
