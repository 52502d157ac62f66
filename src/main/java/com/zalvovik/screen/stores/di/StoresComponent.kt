/*
 * Injection entry point that supplies a ChooseLocalStoreController's dependencies.
 */
package com.zalvovik.screen.stores.di

import com.zalvovik.screen.stores.view.controller.ChooseLocalStoreController

interface StoresComponent {
    fun inject(controller: ChooseLocalStoreController)
}
