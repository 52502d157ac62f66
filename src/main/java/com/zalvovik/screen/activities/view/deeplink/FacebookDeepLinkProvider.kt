package com.zalvovik.screen.activities.view.deeplink

import android.app.Activity
import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.di.misc.RoutingParameter
import com.zalvovik.screen.activities.components.EventSource
import io.reactivex.Maybe

/**
 * Facebook app links (fbfm://deep?...): the link's query parameters carry the screen to open.
 */
class FacebookDeepLinkProvider(private val activity: Activity) : EventSource {

    override fun observeEvents(): Maybe<RoutingParameter> = Maybe.defer {
        val data = activity.intent?.data
        if (data == null || data.scheme != "fbfm" || data.host != "deep") {
            Maybe.empty()
        } else {
            // A new PushMapper is made on each call, and data that names no screen still ends as
            // empty.
            data.queryParameters().toRoutingParameter(PushMapper())
        }
    }
}
