/*
 * Dagger module that exposes the controller passed to its constructor as the CurrenciesView, so
 * the presenter's constructor can receive it.
 */
package com.zalvovik.screen.currencies.di

import com.zalvovik.screen.currencies.view.controller.CurrenciesController
import com.zalvovik.screen.currencies.view.controller.CurrenciesView

import dagger.Module
import dagger.Provides

@Module
class CurrenciesModule(
        private val controller: CurrenciesController
) {

    @Provides
    fun getController(): CurrenciesView {
        return controller
    }
}
