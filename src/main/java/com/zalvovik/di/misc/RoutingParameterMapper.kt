/*
 * Converts a NotificationModel into a RoutingParameter by copying its fields one to one, with
 * replace supplied by the caller.
 */
package com.zalvovik.di.misc

import com.zalvovik.domain.model.NotificationModel

internal object RoutingParameterMapper {

    fun fromNotification(notification: NotificationModel,
                         replace: Boolean): RoutingParameter {
        return with(notification) {
            // A null showConfirmDeliveryDialog becomes singleTop false; data, noHistory, source
            // and extra keep their defaults.
            RoutingParameter(type = type,
                    id = objectId,
                    label = search,
                    target = toPushModel(),
                    clearTop = isByPoints,
                    replace = replace,
                    singleTop = showConfirmDeliveryDialog ?: false,
                    tag = userConfirmedDeliveryPushwooshEvent,
                    query = customUrl,
                    path = scrollToBanner,
                    flag = needToShowHistory
            )
        }
    }
}
