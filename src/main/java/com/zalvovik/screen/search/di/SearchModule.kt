/*
 * Dagger module that holds one SearchController and supplies it as the SearchControllerView
 * dependency.
 */
package com.zalvovik.screen.search.di

import com.zalvovik.screen.search.view.controller.SearchController
import com.zalvovik.screen.search.view.controller.SearchControllerView
import dagger.Module
import dagger.Provides

@Module
class SearchModule(
        private val controller: SearchController
) {

    @Provides
    fun provideView(): SearchControllerView {
        return controller
    }

}
