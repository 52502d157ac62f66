/*
 * Declares the injection entry point that fills a QRCodeController's dependencies.
 */
package com.zalvovik.screen.profile.qr.di

import com.zalvovik.screen.profile.qr.view.QRCodeController

interface QrCodeInjector {
    fun inject(controller: QRCodeController)
}
