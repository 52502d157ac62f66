/*
 * Rebuilds a NotificationModel from the extras a push notification left on the activity's intent
 * and maps it to a routing parameter. The intent is read inside Maybe.defer, so each subscription
 * sees the activity's current intent rather than the one present when observeEvents was called.
 */
package com.zalvovik.screen.activities.view.deeplink

import com.zalvovik.di.misc.RoutingParameter
import com.zalvovik.di.misc.RoutingParameterMapper
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.screen.activities.components.EventSource
import com.zalvovik.screen.activities.view.MainActivity
import io.reactivex.Maybe

/**
 * Push notifications open the activity with the extras NotificationIntentFactory writes; they are
 * read back into the notification they came from.
 */
class IntentDeepLinkProvider(private val activity: MainActivity) : EventSource {

    override fun observeEvents(): Maybe<RoutingParameter> = Maybe.defer {
        val extras = activity.intent?.extras
        // pushType marks a push intent: Bundle.getInt would return 0 for a missing key, so the
        // key's presence is tested, not its value.
        if (extras == null || !extras.containsKey("pushType")) {
            Maybe.empty()
        } else {
            // Absent extras do not fail: Bundle getters give null for strings and false for
            // booleans, so a sparse bundle still builds a model, and a missing isTransactional
            // counts as false.
            val notification = NotificationModel(
                type = extras.getInt("pushType"),
                objectId = extras.getString("objectId"),
                isByPoints = extras.getBoolean("byPoints"),
                showConfirmDeliveryDialog = extras.getBoolean("showConfirmDeliveryDialog"),
                userConfirmedDeliveryPushwooshEvent = extras.getString("userConfirmedDeliveryPushwooshEvent"),
                secondObjectId = extras.getString("secondObjectId"),
                is18Plus = extras.getBoolean("is18Plus"),
                supportPublicSectionId = extras.getString("supportPublicSectionId"),
                scrollToBanner = extras.getString("scrollToBanner"),
                customUrl = extras.getString("customUrl"),
                needToShowHistory = extras.getBoolean("needToShowHistory")
            )
            // The review's second id and the support section travel beside what the mapper keeps.
            Maybe.just(RoutingParameterMapper.fromNotification(notification, extras.getBoolean("isTransactional"))
                .copy(data = notification.secondObjectId, extra = notification.supportPublicSectionId))
        }
    }
}
