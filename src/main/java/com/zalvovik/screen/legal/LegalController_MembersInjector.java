/*
 * Assigns collaborators into the fields of a LegalController, one static method per field. Each
 * method is a plain field write with no checks, so a null argument is stored as is, and a repeated
 * call leaves the last value in place.
 */
package com.zalvovik.screen.legal;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;


public final class LegalController_MembersInjector {

    public static void injectErrorHandler(LegalController instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectTrackingUseCase(LegalController instance, SessionStore urlRepository) {
        instance.urlRepository = urlRepository;
    }

    public static void injectConfigRepository(LegalController instance, AppPreferences appPrefs) {
        instance.appPrefs = appPrefs;
    }

    public static void injectResourceManager(LegalController instance, ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }
}
