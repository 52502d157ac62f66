package com.zalvovik.screen.activities.view.deeplink

import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.di.misc.RoutingParameter
import com.zalvovik.screen.activities.components.EventSource
import com.zalvovik.screen.activities.view.MainActivity
import io.branch.referral.Branch
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Branch links (host links.shop.example, or a "branch" extra from a push): Branch's session
 * returns the link's data, which names the screen to open. The session is started on the main
 * thread: Branch makes a Handler there (its wait for the install referrer).
 */
class BranchRoutingSource(
    private val activity: MainActivity,
    private val branch: Branch,
    private val pushMapper: PushMapper
) : EventSource {

    override fun observeEvents(): Maybe<RoutingParameter> = Maybe.defer {
        val intent = activity.intent
        val link = intent?.getStringExtra("branch")
            ?: intent?.data?.takeIf { it.host == "links.shop.example" }?.toString()
        if (link == null) {
            Maybe.empty()
        } else {
            Maybe.create<Map<String, String>> { emitter ->
                branch.initSession(Branch.BranchReferralInitListener { params, error ->
                    if (error != null || params == null) {
                        emitter.onComplete()
                    } else {
                        emitter.onSuccess(params.keys().asSequence().associateWith { params.optString(it) })
                    }
                }, android.net.Uri.parse(link), activity)
            }.subscribeOn(AndroidSchedulers.mainThread()).flatMap { it.toRoutingParameter(pushMapper) }
        }
    }
}
