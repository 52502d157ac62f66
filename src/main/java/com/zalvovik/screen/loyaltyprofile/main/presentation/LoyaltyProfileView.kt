/*
 * Setters the presenter calls to display each field of LoyaltyProfileState; values arrive as
 * preformatted strings, except QR visibility, and most are called again on every render.
 */
package com.zalvovik.screen.loyaltyprofile.main.presentation

import com.zalvovik.screen.core.view.BaseView

interface LoyaltyProfileView : BaseView {

    fun setQrCode(qrCode: String)

    fun setQrCodeVisible(visible: Boolean)

    fun setUserName(userName: String)

    fun setNumericUserId(numericUserId: String)

    fun setPointsBalance(pointsBalance: String)

    fun setLifetimePoints(lifetimePoints: String)

    fun setProductsRedeemed(productsRedeemed: String)

    fun setTotalOfflineCheckIns(totalOfflineCheckIns: String)
}
