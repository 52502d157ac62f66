/*
 * Dagger subcomponent that fills the injected members of a RecentProductsController, with no
 * modules declared.
 */
package com.zalvovik.screen.recentproducts.di

import com.zalvovik.screen.recentproducts.view.controller.RecentProductsController
import dagger.Subcomponent

@Subcomponent(modules = [])
interface RecentProductsComponent {
    fun inject(controller: RecentProductsController)
}
