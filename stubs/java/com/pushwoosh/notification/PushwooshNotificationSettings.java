// Stand-in for Pushwoosh's notification settings (the Pushwoosh SDK is not served).
package com.pushwoosh.notification;

public class PushwooshNotificationSettings {
    static volatile boolean multiNotificationMode;

    /** True: each message gets its own notification; false: a new one replaces the last. */
    public static void setMultiNotificationMode(boolean on) {
        multiNotificationMode = on;
    }
}
