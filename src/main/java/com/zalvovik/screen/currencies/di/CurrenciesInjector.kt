/*
 * Lets a component inject dependencies into a CurrenciesController.
 */
package com.zalvovik.screen.currencies.di

import com.zalvovik.screen.currencies.view.controller.CurrenciesController

interface CurrenciesInjector {

    fun inject(controller: CurrenciesController)
}
