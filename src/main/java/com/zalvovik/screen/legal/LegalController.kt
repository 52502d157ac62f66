/*
 * Shows a list of legal pages. Tapping a row opens a web view with that page's title and a URL
 * built from the current environment's site URL plus a fixed path segment. The toolbar's
 * navigation button clears the back stack rather than stepping back one screen.
 */
package com.zalvovik.screen.legal

import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.buildSiteUrl
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.widget.profileitem.ProfileItemView

class LegalController : BaseController(){

    @BindView(R.id.legacy_terms)
    lateinit var cvTerms: ProfileItemView
    @BindView(R.id.legacy_imprint)
    lateinit var cvImprint: ProfileItemView
    @BindView(R.id.legacy_ipr)
    lateinit var cvIpr: ProfileItemView
    @BindView(R.id.legacy_data_privacy)
    lateinit var cvDataPrivacy: ProfileItemView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    lateinit var navigator: Navigator
    lateinit var appPrefs: AppPreferences
    lateinit var resourceManager: ResourceManager
    lateinit var urlRepository: SessionStore


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_legal, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Runs before any listener is set; the lateinit fields read inside the handlers throw if
        // they are still unset when a row or the toolbar is tapped.
        controllerComponent.bind(this)

        toolbar.setNavigationOnClickListener { navigator.clearBackStack() }

        cvTerms.setOnClickListener {
            // The site URL is read at tap time, so each tap uses whatever environment appPrefs
            // holds then; for example, the terms segment is paired with the terms-and-conditions
            // title.
            navigator.navigateToWebView(buildSiteUrl(appPrefs.fmEnvironment.getSiteUrl(), "terms"), resourceManager.getString(R.string.terms_conditions))
        }

        cvImprint.setOnClickListener {
            navigator.navigateToWebView(buildSiteUrl(appPrefs.fmEnvironment.getSiteUrl(), "imprint"), resourceManager.getString(R.string.profile_imprint))
        }


        cvIpr.setOnClickListener {
            navigator.navigateToWebView(buildSiteUrl(appPrefs.fmEnvironment.getSiteUrl(), "copyright"), resourceManager.getString(R.string.profile_ipr))
        }

        cvDataPrivacy.setOnClickListener {
            navigator.navigateToWebView(buildSiteUrl(appPrefs.fmEnvironment.getSiteUrl(), "privacy"), resourceManager.getString(R.string.data_privacy))
        }

    }
}
