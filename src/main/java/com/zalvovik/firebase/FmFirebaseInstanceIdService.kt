/*
 * Keeps the push token in sync: when the service starts it injects its preferences, and on each
 * token refresh it passes the current token to Pushwoosh and Adjust and stores it locally.
 */
package com.zalvovik.firebase

import com.adjust.sdk.Adjust
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.utils.AppUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.pushwoosh.PushwooshFcmHelper
import timber.log.Timber
import javax.inject.Inject

class FmFirebaseInstanceIdService : FirebaseInstanceIdService() {

    @Inject
    protected lateinit var appPrefs: AppPreferences

    override fun onCreate() {
        super.onCreate()
        // Must run before onTokenRefresh, which reads appPrefs.
        AppUtils.getApp(this).appComponent.createServiceInjector().inject(this)
    }

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        val firebaseToken = FirebaseInstanceId.getInstance().token
        Timber.tag("token").d("token received")

        PushwooshFcmHelper.onTokenRefresh(applicationContext, firebaseToken)

        Adjust.setPushToken(firebaseToken, this)

        // Both libraries receive the token even when it is null; only a non-null token is written
        // to preferences.
        firebaseToken?.let { appPrefs.setFirebaseToken(it) }

    }
}
