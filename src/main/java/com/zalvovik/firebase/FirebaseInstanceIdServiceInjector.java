/*
 * Assigns the AppPreferences dependency straight into the service's appPrefs field on behalf of
 * Dagger.
 */
package com.zalvovik.firebase;

import com.zalvovik.domain.preferences.AppPreferences;

public final class FirebaseInstanceIdServiceInjector {
    public static void injectInstanceIdDependency(FmFirebaseInstanceIdService instance, AppPreferences appPreferences) {
        instance.appPrefs = appPreferences;
    }
}
