package com.zalvovik.screen.activities.view.deeplink

import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.data.cloud.api.BranchApi
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.di.misc.RoutingParameter
import com.zalvovik.screen.activities.components.EventSource
import com.zalvovik.screen.activities.view.MainActivity
import io.reactivex.Maybe

/**
 * The app's own links (shopapp://open?...). A link whose "url" parameter names another link is
 * looked up through the link service first; otherwise its own query parameters are read.
 */
class CustomUrlResolver(
    private val activity: MainActivity,
    private val cloudApi: CloudApi,
    private val pushMapper: PushMapper,
    private val branchApi: BranchApi
) : EventSource {

    override fun observeEvents(): Maybe<RoutingParameter> = Maybe.defer {
        val data = activity.intent?.data
        val url = data?.getQueryParameter("url")
        when {
            data == null || data.scheme != "shopapp" || data.host != "open" -> Maybe.empty()
            url.isNullOrBlank() -> data.queryParameters().toRoutingParameter(pushMapper)
            else -> branchApi.getBranchLinkInfo(url, BRANCH_KEY)
                .flatMapMaybe { info ->
                    info.data.filterValues { it != null }.mapValues { it.value.toString() }
                        .toRoutingParameter(pushMapper)
                }
        }
    }

    private companion object {
        const val BRANCH_KEY = "YOUR_BRANCH_KEY"
    }
}
