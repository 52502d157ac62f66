/*
 * Declares the one entry point for supplying dependencies to a TopMerchantsController.
 */
package com.zalvovik.screen.main.topmerchant.di

import com.zalvovik.screen.main.topmerchant.view.TopMerchantsController

interface TopMerchantsInjector {
    fun inject(controller: TopMerchantsController)
}
