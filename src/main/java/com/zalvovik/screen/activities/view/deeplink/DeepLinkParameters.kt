package com.zalvovik.screen.activities.view.deeplink

import android.net.Uri
import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.di.misc.RoutingParameter
import com.zalvovik.di.misc.RoutingParameterMapper
import com.zalvovik.firebase.push.PushFactory
import io.reactivex.Maybe

/**
 * A link's data (its query parameters, or the data a link look-up returns) read the way push data
 * is read: custom data, then a Push, then a notification, then the routing parameter. Data that
 * names no screen gives nothing.
 */
internal fun Map<String, String>.toRoutingParameter(pushMapper: PushMapper): Maybe<RoutingParameter> {
    val push = PushFactory.getPushFromCustomData(PushFactory.getDataFromBranch(this), null, null)
    val notification = pushMapper.map(push) ?: return Maybe.empty()
    return Maybe.just(RoutingParameterMapper.fromNotification(notification, false))
}

internal fun Uri.queryParameters(): Map<String, String> =
    queryParameterNames.associateWith { getQueryParameter(it).orEmpty() }
