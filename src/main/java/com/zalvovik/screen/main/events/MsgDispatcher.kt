/*
 * Routes screen messages onto two Rx relays for subscribers. Component events pass straight
 * through to msgRelay. Feed-category messages are first filtered by category eligibility, then
 * translated into ShazamableTabMsg values on tabRelay. A PublishRelay keeps no backlog, so only
 * subscribers present at send time receive a message.
 */
package com.zalvovik.screen.main.events

import com.zalvovik.elm.Message as Msg
import com.zalvovik.screen.core.data.PagingErrorMsg
import com.zalvovik.screen.core.data.PagingOnLoadedItemsMsg
import com.zalvovik.screen.core.data.PagingOnRefreshedItemsMsg
import com.zalvovik.screen.main.main.presenter.ShazamComponentEvent
import com.zalvovik.screen.main.page.feed.OnFeedItemClickMsg
import com.zalvovik.screen.main.page.feed.OnScrolledToPosition
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class MsgDispatcher {
    private val tabRelaySubject = PublishRelay.create<ShazamableTabMsg>()
    private val msgRelaySubject = PublishRelay.create<Msg>()

    /**
     * These are exposed as plain Observables, so outside code can subscribe but cannot push
     * values.
     */
    val tabRelay: Observable<ShazamableTabMsg> = tabRelaySubject
    val msgRelay: Observable<Msg> = msgRelaySubject

    fun send(msg: ShazamComponentEvent) {
        msgRelaySubject.accept(msg)
    }

    /**
     * The eligibility check runs before any mapping, so a filtered category never reaches
     * tabRelay.
     */
    fun dispatchCategoryMsg(feedCategoryId: String, msg: Msg) {
        if (!feedCategoryId.isEligibleShazamCategory()) {
            return
        }

        // Messages without a mapping are dropped silently; for example, a paging load result
        // becomes OnLoadedItems tagged with the given category.
        msg.mapToTabMsg(feedCategoryId)?.let { tabMsg ->
            tabRelaySubject.accept(tabMsg)
        }
    }

    /**
     * PagingErrorMsg maps to OnPageLoadingFailed, and a scroll message carries its position across
     * unchanged.
     */
    private fun Msg.mapToTabMsg(categoryId: String): ShazamableTabMsg? {
        return when (this) {
            is PagingOnLoadedItemsMsg<*> -> ShazamableTabMsg.OnLoadedItems(categoryId)
            is PagingOnRefreshedItemsMsg<*> -> ShazamableTabMsg.OnRefreshedItems(categoryId)
            is PagingErrorMsg -> ShazamableTabMsg.OnPageLoadingFailed(categoryId)
            is OnScrolledToPosition -> ShazamableTabMsg.OnScrolledToPosition(categoryId, position)
            is OnFeedItemClickMsg -> ShazamableTabMsg.OnProductClick(categoryId)
            else -> null
        }
    }

    // No category is treated as eligible.
    private fun String.isEligibleShazamCategory(): Boolean {
        return false
    }
}
