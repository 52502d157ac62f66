/*
 * Lets the presenter push the QR screen's image URL, id text and name.
 */
package com.zalvovik.screen.profile.qr.view

import com.zalvovik.screen.core.view.BaseView

interface QrCodeView : BaseView {
    fun setUserName(userName: String)
    fun showQrCode(qrCode: String)
    fun setUserId(userId: String)
}
