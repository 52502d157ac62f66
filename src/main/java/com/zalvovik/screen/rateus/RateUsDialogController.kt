/*
 * Shows a rate-the-app dialog. After attach it injects dependencies and wires the clicks.
 * Submitting records the score and stores that the prompt should no longer display. It then opens
 * a help web page for scores under 4, or dismisses with thanks for higher ones. Every exit path,
 * including the no-thanks link and a container tap, pops this controller from the router.
 */
package com.zalvovik.screen.rateus

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import timber.log.Timber
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.base.BaseController
import javax.inject.Inject

class RateUsDialogController : BaseController(), BackHandler {

    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var userPrefs: AppPreferences2
    @Inject lateinit var navigator: Navigator

    @BindView(R.id.tvTitle) lateinit var tvTitle: TextView
    @BindView(R.id.container) lateinit var container: ViewGroup
    @BindView(R.id.ratingBar) lateinit var ratingBar: RatingBar
    @BindView(R.id.tvNoThanks) lateinit var tvNoThanks: TextView
    @BindView(R.id.btnRateUs) lateinit var btnRateUs: Button

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_rate_us, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Injection runs before the listeners are wired, and the click handlers below rely on the
        // injected tracker, preferences and navigator.
        controllerComponent.bind(this)

        btnRateUs.setOnClickListener { submitRating() }
        tvNoThanks.setOnClickListener { dismiss() }
        // OR-ing keeps the existing paint flags and only adds underlining.
        tvNoThanks.paintFlags = tvNoThanks.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        container.setOnClickListener { router.popController(this) }
    }

    private fun submitRating() {
        val rating = ratingBar.rating
        // The display flag is cleared for every submitted score, before the branch, so both
        // outcomes stop the prompt alike.
        userPrefs.setRateUsDisplay(false)
        Timber.d("Rating: $rating")
        analytics.trackRateApp(rating)
        // The bar reports a float: 3.5 goes to the support page, while 4.0 and above take the
        // thanks path.
        if (rating < 4) {
            openSupportPage()
        } else {
            dismissWithThanks()
        }
    }

    companion object {
        private val ZOHO_HELP_URL =
            "https://desk.zoho.eu/portal/example/kb/retail-help"
    }

    private fun openSupportPage() {
        navigator.navigateToWebView(ZOHO_HELP_URL, R.string.customer_support)
        router.popController(this)
    }

    private fun dismissWithThanks() {
        navigator.dismissDialog()
        router.popController(this)
    }

    private fun dismiss() {
        router.popController(this)
    }

}
