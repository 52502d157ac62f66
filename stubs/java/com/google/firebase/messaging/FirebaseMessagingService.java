// Stand-in for Firebase's FirebaseMessagingService (Firebase Messaging is not served): a Service
// whose subclasses receive each message in onMessageReceived(); the system starts it with an intent
// of action com.google.firebase.MESSAGING_EVENT whose extras are the message data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction()) && intent.getExtras() != null) {
            RemoteMessage.Builder message = new RemoteMessage.Builder(getPackageName());
            for (String key : intent.getExtras().keySet()) {
                message.addData(key, String.valueOf(intent.getExtras().get(key)));
            }
            onMessageReceived(message.build());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
