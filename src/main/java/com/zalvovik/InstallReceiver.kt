/*
 * Handles the install broadcast. It first passes the intent to Branch's and Adjust's own referrer
 * receivers, then injects itself and records the package's first install time as a user tag. The
 * install date is marked as sent only if tagging succeeded. Errors from that second part are
 * logged, not thrown.
 */
package com.zalvovik

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.adjust.sdk.AdjustReferrerReceiver
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.ErrorUtils.logException
import io.branch.referral.InstallListener
import javax.inject.Inject

class InstallReceiver : BroadcastReceiver() {

    @Inject
    lateinit var userPreferences: SessionStore

    @Inject
    lateinit var tagsAnalytics: UserTagsTracker

    override fun onReceive(context: Context, intent: Intent?) {
        InstallListener().onReceive(context, intent)
        AdjustReferrerReceiver().onReceive(context, intent)
        try {
            // The system creates receivers, not Dagger, so fields are injected here from the
            // application's component.
            AppUtils.getApp(context).appComponent.inject(this)
            val packageInfo = context.applicationContext.packageManager.getPackageInfo(context.packageName, 0)
            tagsAnalytics.setInstallDate(org.joda.time.DateTime(packageInfo.firstInstallTime))
            userPreferences.markInstallDateSent()
        } catch (e: Throwable) {
            logException(e)
        }
    }
}
