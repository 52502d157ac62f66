/*
 * Shows the in-store onboarding screen and, when its button is tapped, saves that onboarding is
 * passed and opens the scanner. Dependencies are bound inside onViewBound, before the click
 * listener and the analytics call use them, so that order matters.
 */
package com.zalvovik.screen.instore.view.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController

import javax.inject.Inject

class InStoreOnboardingController : BaseController() {

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @BindView(R.id.btnStartAddingProducts)
    lateinit var startAddingProductsBtn: TextView

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.in_store_onboarding, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Runs before any injected field is read; appPrefs, navigator and analytics are lateinit
        // and are first used after this call.
        controllerComponent.bind(this)
        startAddingProductsBtn.setOnClickListener {
            // The flag is saved before navigating, so the scanner opens with onboarding already
            // marked as passed.
            appPrefs.isInStoreOnboardingPassed = true
            navigator.goToScanner(true)
        }
        // Tracked each time the view is bound, not on the button tap.
        analytics.trackInStoreOnboarding()
    }
}
