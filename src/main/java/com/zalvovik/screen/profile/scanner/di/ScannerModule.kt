/*
 * Wraps the constructor's ScannerView in a ScannerViewWrapper and returns it typed as ScannerView.
 */
package com.zalvovik.screen.profile.scanner.di

import com.zalvovik.screen.profile.scanner.contract.ScannerView
import com.zalvovik.screen.profile.scanner.contract.ScannerViewWrapper

class ScannerModule(private val view: ScannerView) {

    fun providePresenter(): ScannerView {
        return ScannerViewWrapper(view)
    }
}
