/*
 * Holds the three strings the QR screen displays, built by the presenter.
 */
package com.zalvovik.screen.profile.qr.state

data class QrCodeScreenState(val qrUrl: String, val userId: String, val userName: String)
