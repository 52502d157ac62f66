/*
 * Receives incoming push messages and passes those recognised as Pushwoosh messages to the
 * Pushwoosh helper; any other message gets no handling beyond the base class.
 */
package com.zalvovik.firebase

import com.zalvovik.utils.AppUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.PushwooshFcmHelper

class FmFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        AppUtils.getApp(this).appComponent.createServiceInjector().inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The early return ends handling here; other messages fall through to the end with no
        // action.
        if (PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
            PushwooshFcmHelper.onMessageReceived(applicationContext, remoteMessage)
            return
        }

    }
}
