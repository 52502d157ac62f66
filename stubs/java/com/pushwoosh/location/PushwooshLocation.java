// Stand-in for Pushwoosh's geolocation module (the Pushwoosh SDK is not served): only notes that
// tracking was asked for; no location is sent anywhere.
package com.pushwoosh.location;

public class PushwooshLocation {
    private static volatile boolean tracking;

    public static void startLocationTracking() {
        tracking = true;
    }
}
