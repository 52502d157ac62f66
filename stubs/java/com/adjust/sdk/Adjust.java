// Stand-in for the Adjust attribution SDK (not served): tracked events are kept in memory, in order,
// instead of being sent; there is no attribution server, so no adid is ever assigned.
package com.adjust.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    private static final List<AdjustEvent> TRACKED = new CopyOnWriteArrayList<>();
    private static volatile AdjustConfig config;
    private static volatile String pushToken;
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** The adid comes from the attribution server; with none here it stays null. */
    public static String getAdid() {
        return null;
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null) {
            TRACKED.add(event);
        }
    }

    /** The events tracked so far, in order. */
    public static List<AdjustEvent> getTrackedEvents() {
        return TRACKED;
    }
}
