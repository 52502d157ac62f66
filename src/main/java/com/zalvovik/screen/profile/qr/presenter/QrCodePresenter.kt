/*
 * Turns the current user into what the QR screen shows and pushes it to the view on every resume.
 * A signed-in user gets a barcode image URL, the numeric user id and the full name. With no user,
 * the image URL and name are empty and the id field carries a registration hint. The URL combines
 * the environment base URL with the image size, the ad id and the last sync time. Pausing disposes
 * any held subscription and clears the reference.
 */
package com.zalvovik.screen.profile.qr.presenter

import com.adjust.sdk.Adjust
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.domain.Optional
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.profile.qr.state.QrCodeScreenState
import com.zalvovik.screen.profile.qr.view.QrCodeView

import io.reactivex.disposables.Disposable

class QrCodePresenter(
    view: QrCodeView,
    private val userPrefs: AppPreferences2,
    private val resourceManager: ResourceManager,
    private val navigator: Navigator,
    private val userRepository: AuthRepository,
    private val appPrefs: AppPreferences
) : BasePresenter<QrCodeView>(view) {
    private var disposable: Disposable? = null
    // QR image takes three quarters of the display width
    private val qrSize = resourceManager.getDisplayWidth() / 4 * 3

    override fun onResume() {
        super.onResume()
        // The user is read again on each resume, so the screen reflects the current sign-in state
        // whenever it comes back into view.
        renderState(userRepository.getUser())
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        disposable = null
    }

    private fun renderState(user: Optional<User>) {
        // A null numeric id becomes an empty string; a user with first name Ann and last name Lee
        // is shown as "Ann Lee".
        val state: QrCodeScreenState = when (user) {
            is Optional.Some -> QrCodeScreenState(
                buildQrUrl(),
                (userPrefs.getNumericUserId() ?: "").toString(),
                "${user.value.firstName} ${user.value.lastName}"
            )
            is Optional.None -> QrCodeScreenState(
                "",
                resourceManager.getString(R.string.qr_code_register_hint),
                ""
            )
        }
        // view() can be null when no view is attached; in that case nothing is rendered.
        view()?.run {
            showQrCode(state.qrUrl)
            setUserId(state.userId)
            setUserName(state.userName)
        }
    }

    fun onCloseClicked() {
        navigator.goBack()
    }

    /**
     * The size parameter uses qrSize, which divides before multiplying: a 1080 px wide display
     * gives 1080 / 4 = 270, times 3 = 810, and 1081 px also gives 810. A null ad id is sent as an
     * empty value.
     */
    private fun buildQrUrl(): String = ApiUrlBuilder.create(appPrefs.fmEnvironment.baseUrl)
        .append("v1/user/barcode")
        .append("format", "png")
        .append("size", qrSize.toString())
        .append("gpsadid", Adjust.getAdid() ?: "")
        .append("timestamp", userPrefs.getLastSyncTime().toString())
        .build()
}
