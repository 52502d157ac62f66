/*
 * Hands the QR screen's controller to the dependency graph as its QrCodeView, so code asking for
 * that view type receives this controller.
 */
package com.zalvovik.screen.profile.qr.di

import com.zalvovik.screen.profile.qr.view.QRCodeController
import com.zalvovik.screen.profile.qr.view.QrCodeView

import dagger.Module
import dagger.Provides

@Module
class QrCodeModule(private val controller: QRCodeController) {
    @Provides
    fun getView(): QrCodeView = controller as QrCodeView
}
