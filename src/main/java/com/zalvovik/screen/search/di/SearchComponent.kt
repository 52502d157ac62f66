/*
 * Dagger subcomponent that uses SearchModule to inject a SearchController.
 */
package com.zalvovik.screen.search.di

import com.zalvovik.screen.search.view.controller.SearchController
import dagger.Subcomponent

@Subcomponent(modules = [(SearchModule::class)])
interface SearchComponent {
    fun inject(controller: SearchController)
}
