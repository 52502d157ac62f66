/*
 * Lets Dagger fill five fields of an FmPushwooshNotificationReceiver: the Branch API, the
 * notification repository, the push-to-notification mapper, the analytics tracker and the session
 * store. Each static method writes one field directly and does nothing else. The fields must
 * therefore be reachable from this package, and they stay unset until the matching method runs.
 */
package com.zalvovik.firebase;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.auth.session.PushMapper;
import com.zalvovik.data.cloud.api.BranchApi;
import com.zalvovik.domain.repository.impl.NotificationRepository;
import com.zalvovik.domain.preferences.SessionStore;

public final class FmPushwooshNotificationReceiverInjector {
    public static void injectBranchApi(FmPushwooshNotificationReceiver instance, BranchApi branchApi) {
        instance.branchApi = branchApi;
    }

    /**
     * Assigns the repository as given; this method does not check it for null.
     */
    public static void injectNotificationsRepository(FmPushwooshNotificationReceiver instance, NotificationRepository notificationsRepository) {
        instance.notificationsRepository = notificationsRepository;
    }

    public static void injectPushToNotificationMapper(FmPushwooshNotificationReceiver instance, PushMapper pushToNotificationMapper) {
        instance.pushToNotificationMapper = pushToNotificationMapper;
    }

    public static void injectAnalyticsService(FmPushwooshNotificationReceiver instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectUserPreferences(FmPushwooshNotificationReceiver instance, SessionStore userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
