/*
 * Declares that a QrBarcodeScannerController can be injected, through whatever implements this
 * interface.
 */
package com.zalvovik.screen.profile.scanner.di

import com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController

interface ScannerComponent {
    fun inject(controller: QrBarcodeScannerController)
}
