package com.zalvovik.screen.activities.components

import com.zalvovik.data.cloud.api.model.User

/**
 * showUser takes the QR code URL, null when there is none; showPoints takes the raw count.
 */
interface NavigationView {
    fun showUser(user: User, qrCodeUrl: String?)
    fun showPoints(points: Int)
    fun hideKeyboard()
    fun showSignedOut()
    fun showRegistrationPoints(registrationPoints: Int)
    fun clearIntent()
    fun showMenuItemCounter(itemId: Int, count: Int)
    fun showLeaveInStoreDialog()
}
