/*
 * Picks the barcode screen state from the stored user each time the screen resumes. With no user
 * it shows the empty state and the sign-in button; otherwise it shows the user's name and the
 * barcode. Sign-in taps start the login flow.
 */
package com.zalvovik.screen.barcode

import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter

class BarcodePresenter(
    view: BarcodeView,
    private val userPrefs: AppPreferences2,
    private val navigator: Navigator
) : BasePresenter<BarcodeView>(view) {

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a user stored while the screen was hidden shows on return.
        val user  = userPrefs.user

        if (null == user) {
            view()?.showNoBarcode()
            view()?.setSignInVisible(true)
        } else {
            view()?.setSignInVisible(false)
            // trim removes the stray space when a name part is blank, e.g. "Ann " becomes "Ann".
            val name = "${user.firstName} ${user.lastName}".trim()
            view()?.showUserName(name)
            view()?.showBarcode()
        }
    }

    fun onSignInClicked() {
        navigator.startLoginFlow(null, ScreenRoutes.qrCode)
    }

}
