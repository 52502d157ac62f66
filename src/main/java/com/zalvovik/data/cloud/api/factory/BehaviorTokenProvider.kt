/*
 * TokenProvider backed by relays. saveAccessToken pushes tokens to observers, and the latest one
 * is replayed to new subscribers. requestTokenUpdate emits a signal on a separate stream that
 * observeTokenUpdateRequests exposes to whoever performs the refresh.
 */
package com.zalvovik.data.cloud.api.factory

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class BehaviorTokenProvider : TokenProvider {

    private val tokensRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val updateTokenRequestsRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Because of distinctUntilChanged, saving the same token again emits nothing, so a refresh
     * waiting for a changed token keeps blocking.
     */
    override fun observeAccessToken(): Observable<String> = tokensRelay.distinctUntilChanged()

    override fun requestTokenUpdate() {
        updateTokenRequestsRelay.accept(Unit)
    }

    /**
     * hide() exposes only the Observable, so subscribers cannot push requests themselves.
     */
    fun observeTokenUpdateRequests(): Observable<Unit> = updateTokenRequestsRelay.hide()

    fun saveAccessToken(token: String) {
        tokensRelay.accept(token)
    }

}
