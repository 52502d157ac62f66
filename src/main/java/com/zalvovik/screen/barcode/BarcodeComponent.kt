/*
 * Injects the barcode controller, and its nested module supplies that same controller wherever a
 * BarcodeView is needed.
 */
package com.zalvovik.screen.barcode

import dagger.Provides

interface BarcodeComponent {
    fun inject(controller: BarcodeController)

    class BarcodeModule(private val controller: BarcodeController) {
        @Provides
        fun provideView() : BarcodeView {
            return controller
        }
    }
}
