package com.zalvovik;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host device's secure settings: a device has an ANDROID_ID, Robolectric's settings start without one
 * (the app sends it as the deviceId header of every request). Named in robolectric.properties.
 */
@Implements(Settings.Secure.class)
public class HostSecureSettings extends ShadowSettings.ShadowSecure {
    static final String ANDROID_ID = "5a1f0e0d2c3b4a59";

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return orDeviceId(name, ShadowSettings.ShadowSecure.getString(cr, name));
    }

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        return orDeviceId(name, ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle));
    }

    private static String orDeviceId(String name, String value) {
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}
