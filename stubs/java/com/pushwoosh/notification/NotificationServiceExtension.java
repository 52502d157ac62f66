// Stand-in for Pushwoosh's NotificationServiceExtension (the Pushwoosh SDK is not served). The app
// names its subclass in the manifest meta-data "com.pushwoosh.notification_service_extension".
// onMessageReceived() answers whether the app handled the message itself; if not, a notification
// is shown, and opening it calls startActivityForPushMessage(), which by default opens the app's
// launcher activity with the message.
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public abstract class NotificationServiceExtension {
    static final String META_DATA_NAME = "com.pushwoosh.notification_service_extension";
    static final String CHANNEL_ID = "pushwoosh";
    static volatile Context appContext;
    private static NotificationServiceExtension extension;
    private static BroadcastReceiver openReceiver;

    protected Context getApplicationContext() {
        return appContext;
    }

    /** True when the app handled the message itself and no notification is to be shown. */
    public boolean onMessageReceived(PushMessage message) {
        return false;
    }

    protected void startActivityForPushMessage(PushMessage message) {
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch.putExtra("pushBundle", message.toBundle());
        appContext.startActivity(launch);
    }

    /** Hands one message to the app's extension and shows it unless the extension handled it. */
    public static void handleMessage(Context context, PushMessage message) {
        NotificationServiceExtension ext = extension(context);
        if (!ext.onMessageReceived(message)) {
            show(message);
        }
    }

    private static synchronized NotificationServiceExtension extension(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (extension == null) {
            extension = createExtension();
        }
        return extension;
    }

    private static NotificationServiceExtension createExtension() {
        String className = null;
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                className = info.metaData.getString(META_DATA_NAME);
            }
            if (className == null) {
                return new NotificationServiceExtension() { };
            }
            return (NotificationServiceExtension) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create notification service extension " + className, e);
        }
    }

    private static void show(PushMessage message) {
        Context context = appContext;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String action = context.getPackageName() + ".pushwoosh.OPEN";
        registerOpenReceiver(context, action);
        // With multi mode on, the id is the custom data's hash, so two messages with equal custom
        // data, or both without any (id 0), still replace each other here; Pushwoosh's multi mode
        // gives each message its own notification.
        int id = PushwooshNotificationSettings.multiNotificationMode
                ? (message.getCustomData() == null ? 0 : message.getCustomData().hashCode()) : 0;
        Intent open = new Intent(action).setPackage(context.getPackageName()).putExtras(message.toBundle());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, open, flags);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.sym_def_app_icon;
        // Only the header and the message reach the notification in this stub; payload settings
        // that the Pushwoosh SDK applies, such as sound or a large icon, are not used.
        builder.setSmallIcon(icon)
                .setContentTitle(message.getHeader())
                .setContentText(message.getMessage())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    private static synchronized void registerOpenReceiver(Context context, String action) {
        if (openReceiver != null) {
            return;
        }
        openReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    extension.startActivityForPushMessage(PushMessage.fromBundle(extras));
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(openReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(openReceiver, new IntentFilter(action));
        }
    }
}
