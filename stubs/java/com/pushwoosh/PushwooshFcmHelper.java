// Stand-in for Pushwoosh's FCM bridge (the Pushwoosh SDK is not served). A Pushwoosh message is an
// FCM message whose data holds "pw_msg" = "1"; its "header", "message" and "u" (custom data) make
// the PushMessage handed to the app's NotificationServiceExtension.
package com.pushwoosh;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.notification.NotificationServiceExtension;
import com.pushwoosh.notification.PushMessage;

public class PushwooshFcmHelper {
    static volatile String pushToken;

    public static boolean isPushwooshMessage(RemoteMessage remoteMessage) {
        return remoteMessage != null && "1".equals(remoteMessage.getData().get("pw_msg"));
    }

    /** Returns whether the message was a Pushwoosh one and was handled. */
    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        if (!isPushwooshMessage(remoteMessage)) {
            return false;
        }
        NotificationServiceExtension.handleMessage(context, new PushMessage(remoteMessage.getData()));
        return true;
    }

    public static void onTokenRefresh(Context context, String token) {
        pushToken = token;
    }
}
